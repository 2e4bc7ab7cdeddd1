package com.zalmevex.agilelab.dartsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmevex.agilelab.dartsdk.util.ConfigStore;

/**
 * Waits, while the device is offline, for a network to come back, then runs the configuration
 * service again and stops listening.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConfigStore.getInstance(context).isNetworkAvailable(context)) {
            context.getApplicationContext().unregisterReceiver(this);
            context.startService(new Intent(context, ConfigurationService.class));
        }
    }
}
