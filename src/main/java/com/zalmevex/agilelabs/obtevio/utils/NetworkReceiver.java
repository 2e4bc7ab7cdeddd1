package com.zalmevex.agilelabs.obtevio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zalmevex.agilelabs.obtevio.BaseApp;

/**
 * Keeps the app's view of the network: registered once at start, it re-reads the connection on
 * every connectivity change, and the screens ask it before they call a service.
 */
public class NetworkReceiver extends BroadcastReceiver {

	private static volatile boolean connected;

	public static void register(Context context) {
		connected = BaseApp.isNetworkConnected();
		context.registerReceiver(new NetworkReceiver(),
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		connected = BaseApp.isNetworkConnected();
	}

	public static boolean isConnected() {
		return connected;
	}

	public static boolean isNetworkAvailable() {
		return connected;
	}

	public static boolean isOnline() {
		return connected;
	}
}
