/*
 * Feeds push messages straight to the messaging service and reads what it posts through
 * Robolectric's notification shadow. The login helper writes the retailer's profile, with a
 * registered flag, into the app's preferences; the last test shows that the same push after
 * login(false) adds no notification. The tests check the DTH push's tap intent and that two close
 * pushes are both posted. They also follow a broadcast push through its badge broadcast, its tap
 * intent and its inbox row to the opened message.
 */
package com.zalmevex.agilelabs.obtevio.notification.firebaseNotifications.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.notification.fragment.NotificationMainFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The push service raises a notification for a logged-in retailer only; a DTH push opens the home on its
 * DTH tab, a broadcast push tells the home to update its badge and its tap opens the home's inbox, where a tap on the
 * message's row opens it.
 */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class MyFirebaseMessagingServiceTest {

    /**
     * Sets the current user to 9876543210 and writes that user's profile back as JSON under the
     * same key; commit writes synchronously, so the service sees the flag on its next message.
     */
    private static BaseApp login(boolean registered) {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier("9876543210");
        RetailerApplicationVo vo = app.getRetailerVo("9876543210");
        vo.setmRegister(registered);
        app.getPreferences().edit().putString("9876543210", new Gson().toJson(vo)).commit();
        return app;
    }

    /**
     * Returns what the shadowed NotificationManager currently holds; a post with the same id
     * replaces an earlier one rather than adding to the list.
     */
    private static List<Notification> posted(BaseApp app) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dthPushOfALoggedInRetailerOpensTheHomeOnItsDthTab() {
        BaseApp app = login(true);
        Bundle data = new Bundle();
        // isFromMbossSdk TRUE marks this as a DTH push; featureName is carried to the tap intent.
        data.putString("isFromMbossSdk", "TRUE");
        data.putString("title", "Pack expiring");
        data.putString("body", "Renew today");
        data.putString("featureName", "LAPU_SUMMARY");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        assertEquals(1, posted(app).size());
        Notification notification = posted(app).get(0);
        assertEquals("Pack expiring", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Renew today", notification.extras.getString(Notification.EXTRA_TEXT));
        // This is the intent the notification's tap would send, read from its PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RetailerLandingActivityV2.class.getName(), opens.getComponent().getClassName());
        assertEquals("dth", opens.getStringExtra("lobID"));
        assertTrue(opens.getBooleanExtra("isMBossNotification", false));
        // The feature name arrives as appFeature inside the intent's bundle extra, not as a
        // top-level extra.
        assertEquals("LAPU_SUMMARY", opens.getBundleExtra("bundle").getString("appFeature"));
    }

    /** Two pushes that arrive together (in the same second) raise two notifications; the later one replaces none. */
    @Test
    public void twoPushesInTheSameSecondRaiseTwoNotifications() {
        BaseApp app = login(true);
        // One service instance receives both messages back to back.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        for (String title : new String[]{"Pack expiring", "Pack expired"}) {
            Bundle data = new Bundle();
            data.putString("isFromMbossSdk", "TRUE");
            data.putString("title", title);
            data.putString("body", "Renew today");
            service.onMessageReceived(new RemoteMessage(data));
        }

        // Two entries mean the second post used a different id from the first.
        assertEquals(2, posted(app).size());
    }

    @Test
    public void broadcastPushTapOpensTheInboxButNoPushAfterLogout() throws Exception {
        BaseApp app = BaseApp.getInstance();
        // the gateway's inbox holds the broadcast message, and the retailer's inbox shows broadcasts
        ShellServer gateway = new ShellServer((path, body) -> path.endsWith("/fetchRetailerMessages/v1")
                ? "{\"httpStatus\":\"200\",\"result\":{\"params\":{\"messageList\":[{\"notificationTitle\":\"New scheme\","
                + "\"notificationMessage\":\"Earn more on recharges\",\"startDate\":\"2024-01-01 10:00:00.000\"}]}}}" : null);
        // Logs the shell's retailer in with an empty profile, before notifications are enabled on
        // it.
        gateway.login("{}", null);
        RetailerApplicationVo vo = app.getRetailerVo(ShellServer.RETAILER);
        vo.getModulesDisplayable().setEnableNotification(true);
        // The profile is written back so the app reads the enabled notification module.
        app.getPreferences().edit().putString(ShellServer.RETAILER, new Gson().toJson(vo)).commit();
        // Collects the lobID of each local pushNotification broadcast.
        List<String> lobIds = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lobIds.add(intent.getStringExtra("lobID"));
            }
        }, new IntentFilter("pushNotification"));
        Bundle data = new Bundle();
        // A broadcast push carries its title and message as JSON in a single data field, with no
        // isFromMbossSdk.
        data.putString("data", "{\"notificationTitle\":\"New scheme\",\"notificationMessage\":\"Earn more on recharges\"}");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        // LocalBroadcastManager delivers through the main looper, so the badge broadcast only
        // arrives after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, posted(app).size());
        Notification notification = posted(app).get(0);
        assertEquals("New scheme", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Earn more on recharges", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("notification", opens.getStringExtra("pushNotification"));
        // The tap intent is marked by its pushNotification extra and carries no lobID.
        assertEquals(null, opens.getStringExtra("lobID"));
        assertEquals(List.of("badge"), lobIds);
        // the tap opens the home on its inbox
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class, opens).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the resumed inbox fragment; get throws if none is resumed.
        NotificationMainFragment inbox = (NotificationMainFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationMainFragment && f.isResumed()).findFirst().get();
        // The broadcast tab lists the message; a tap on its row opens it
        ShellServer.idleUntil(() -> inbox.requireView().findViewById(R.id.recycler_notification_list) != null
                && ((RecyclerView) inbox.requireView().findViewById(R.id.recycler_notification_list)).getChildCount() > 0);
        RecyclerView list = inbox.requireView().findViewById(R.id.recycler_notification_list);
        TextView title = list.getChildAt(0).findViewById(R.id.txt_notification_title);
        assertEquals("New scheme", title.getText().toString());
        // The tap is sent as real down and up touch events one pixel inside the title's window
        // position, so it goes through the list's own touch handling.
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The opened message is the latest dialog, with the push's message in its description.
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message != null && message.isShowing());
        assertEquals("Earn more on recharges", ((TextView) message.findViewById(R.id.tvDescription)).getText().toString());
        gateway.close();

        // Marks the profile unregistered; the same broadcast push then leaves the count at one.
        login(false);
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(1, posted(app).size());
    }
}
