package com.zalmevex.agilelabs.obtevio.notification.firebaseNotifications.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import obteVio.notification.NotificationChannels;

/**
 * Receives FCM pushes and token refreshes; pushes are shown only while a user is logged in.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * Called when message is received.
	 * 
	 * @param message
	 *            Notification Message body received.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {

		if (message == null) {
			return;
		}

		// Login is checked before any handling, so pushes arriving after logout are dropped
		// silently. The login state is the stored profile's registered flag (BaseApp.isLoggedIn):
		// no code stores an "isUserLoggedIn" value.
		if (!BaseApp.getInstance().isLoggedIn()) {

			return;
		}

		// A notification payload and a data payload can both be present; each is handled, so one
		// message may post two notifications.
		if (message.getNotification() != null) {

			showMessageNotification(message.getNotification().getBody());
		}

		// Sending push notification as data in jSON object.
		if (message.getData().size() > 0) {

			try {
				// Only the string "TRUE" (any case) routes to the MBoss handler; a missing key or
				// any other value falls through to the generic data handler.
				if (message.getData().get("isFromMbossSdk") != null) {
					if ("TRUE".equalsIgnoreCase(message.getData().get("isFromMbossSdk"))) {
						handleMbossMessage(message);
					}
					else {
						handleDataMessage(message);
					}
				}
				else {
					handleDataMessage(message);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called when a new FCM token is generated.
	 * 
	 * @param s
	 *            Newly generated FCM token
	 */
	@Override
	public void onNewToken(String s) {

		// Token is stored locally before the SDK is told, so the stored copy exists even if the
		// SDK call throws.
		try {
			saveFcmToken(s);
			// Keep the MBoss SDK updated with the current FCM token.
			MBossSDK.Companion.updateMitraFcmToken(s);
		} catch (Exception ignored) {}
	}

	/**
	 * Sends a local broadcast to be accessible by other components using Broadcast manager.
	 * 
	 * @param lobId
	 *            LOB id sent with the broadcast
	 */
	private void sendLobBroadcast(String lobId) {
		// Receivers listen on the "pushNotification" action and read "lobID"; both strings must
		// match the receiving side.
		Intent mbossIntent = new Intent("pushNotification");
		mbossIntent.putExtra("lobID", lobId);
		try {
			LocalBroadcastManager.getInstance(this).sendBroadcast(mbossIntent);
		} catch (Exception ex) {
		}
	}

	/**
	 * Notification message shown when message body received from FCM.
	 * 
	 * @param message
	 *            From message body received from FCM server.
	 */
	private void showMessageNotification(String message) {
		boolean isUserLoggedIn = BaseApp.getInstance().isLoggedIn();
		if (!isUserLoggedIn) {
			return;
		}

		// The "badge" broadcast goes out before the notification is built so the badge updates
		// even if posting fails later.
		sendLobBroadcast("badge");
		Intent resultIntent = null;
		if(BaseApp.getInstance().isMitra2Active()){
			resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);
		}else{
			resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);

		}

		resultIntent.putExtra("pushNotification", "notification");
		// the home opens its inbox on the prepaid landing
		resultIntent.putExtra("landing_screen", "prepaid");

		// FLAG_IMMUTABLE is added from API 23, the level where it was introduced.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (Build.VERSION.SDK_INT >= 23) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}

		// A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
		// overwrite extras of an earlier notification.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), resultIntent, flags);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			mBuilder.setSmallIcon(R.drawable.retailer_notification_icon_two);
		}
		else {
			mBuilder.setSmallIcon(R.drawable.retailer_notification_icon);
		}
		mBuilder.setContentTitle("Mitra");
		mBuilder.setContentText(message);
		mBuilder.setAutoCancel(true);
		mBuilder.setContentIntent(resultPendingIntent);

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = "1001";
		// Channels exist only from Android O; creating the same id again is harmless, so it is
		// done on every post.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = NotificationChannels.createNotificationChannel("1001", "General Information", NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.enableVibration(true);
			mNotificationManager.createNotificationChannel(notificationChannel);
			mBuilder.setChannelId(channelId);

		}

		// Unlike showNotification, this path plays no sound explicitly.
		mNotificationManager.notify(generateNotificationId(), mBuilder.build());
	}

	/**
	 * Saves the FCM token, obtained from FCM server against the device, into shared prefs.
	 * 
	 * @param fcmToken
	 *            Token to be saved.
	 */
	private void saveFcmToken(String fcmToken) {
		SharedPreferences.Editor e = SecurePreferences.getPreferences().edit();
		e.putString("fcmID", fcmToken);
		// commit() writes synchronously, so the token is persisted before the SDK update runs.
		e.commit();
	}

	/**
	 * @param resultIntent
	 *            Intent to be fired with notification click.
	 * @param title
	 *            Title of message.
	 * @param message
	 *            notification message text.
	 */
	private void showNotification(Intent resultIntent, String title, String message) {

		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		// Same flag rule as in showMessageNotification, written with the named constant for API
		// 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			flags |= PendingIntent.FLAG_IMMUTABLE;
		}

		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), resultIntent, flags);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			mBuilder.setSmallIcon(R.drawable.retailer_notification_icon_two);
		}
		else {
			mBuilder.setSmallIcon(R.drawable.retailer_notification_icon);
		}
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(message);
		mBuilder.setAutoCancel(true);
		mBuilder.setContentIntent(resultPendingIntent);

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = "1001";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = NotificationChannels.createNotificationChannel("1001", "General Information", NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.enableVibration(true);
			mNotificationManager.createNotificationChannel(notificationChannel);
			mBuilder.setChannelId(channelId);

		}

		mNotificationManager.notify(generateNotificationId(), mBuilder.build());
		// Sound plays after posting; failures are ignored inside playNotificationSound.
		playNotificationSound();
	}

	/**
	 * Method called to handle push notification received from mBbossSdk
	 * 
	 * @param message
	 *            message data of FCM
	 */
	private void handleMbossMessage(RemoteMessage message) {
		// Missing keys give null title, body or feature, which are passed on as they are.
		String title = message.getData().get("title");
		String featureName = message.getData().get("featureName");
		String body = message.getData().get("body");

		Intent resultIntent = null;
		if(BaseApp.getInstance().isMitra2Active()){
			resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);
		}else{
			resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);

		}
		Bundle homeScreenBundle = new Bundle();
		homeScreenBundle.putString("appFeature", featureName);
		// MBoss notifications always open the landing screen with lobID "dth" and the feature name
		// in a nested bundle.
		resultIntent.putExtra("lobID", "dth");
		resultIntent.putExtra("bundle", homeScreenBundle);
		resultIntent.putExtra("isMBossNotification", true);
		resultIntent.putExtra("pushNotification", "notification");
		showNotification(resultIntent, title, body);
	}

	/**
	 * Handles a data message received from FCM.
	 * @param message message data of FCM
	 */
	private void handleDataMessage(RemoteMessage message) {

		try {

			// Parses the data map's toString() as JSON and expects a nested "data" object; any
			// other shape raises JSONException and nothing is shown.
			JSONObject json = new JSONObject(message.getData().toString());
			org.json.JSONObject dataJSONObject = json.getJSONObject("data");

			// The key names are crossed: "notificationMessage" is held in title and
			// "notificationTitle" in message1; the call below passes message1 as the title.
			String title = dataJSONObject.getString("notificationMessage");
			String message1 = dataJSONObject.getString("notificationTitle");

			boolean isBackground = false;
			if (dataJSONObject.has("type")) {
				isBackground =dataJSONObject.getString("type")!= null;
			}


			Intent resultIntent = null;
			if(BaseApp.getInstance().isMitra2Active()){
				resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);
			}else{
				resultIntent	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);

			}
			resultIntent.putExtra("pushNotification", "notification");
			sendLobBroadcast("badge");

			Intent notificationActivity=null;

			if(BaseApp.getInstance().isMitra2Active()){
				notificationActivity	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);
			}else{
				notificationActivity	= new Intent(getApplicationContext(), RetailerLandingActivityV2.class);

			}
			notificationActivity.putExtra("pushNotification", "notification");
			notificationActivity.putExtra("landing_screen", "prepaid");

			showNotification(notificationActivity, message1, title);


		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Plays default notification sound
	 */
	public void playNotificationSound() {
		try {
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
			r.play();
		} catch (Exception ignored) {
		}
	}

	private static final AtomicInteger sNotificationSequence = new AtomicInteger();

	/**
	 * This method will be called to get a integer to fire a local notification,
	 * 
	 * @return an int will be used to fire a local notification
	 */
	public int generateNotificationId() {
		Calendar calendar = Calendar.getInstance();
		// "HHmmss" gives zero-padded hour, minute and second, e.g. 9:05:07 becomes "090507"; a
		// per-process sequence is appended so ids within the same second stay distinct.
		SimpleDateFormat formatter = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
		return Integer.parseInt(formatter.format(calendar.getTime())) * 1000
				+ (sNotificationSequence.getAndIncrement() & Integer.MAX_VALUE) % 1000;
	}

}
