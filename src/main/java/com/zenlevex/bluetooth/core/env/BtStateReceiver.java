/*
 * Listens for adapter state broadcasts and stops any running scan as soon as Bluetooth starts
 * turning off or is off.
 */
package com.zenlevex.bluetooth.core.env;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlevex.bluetooth.scan.ScanManager;
import com.zenlevex.bluetooth.util.BtLog;

/**
 * Follows the adapter state: a scan still running when Bluetooth turns off is stopped.
 */
public class BtStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the state extra yields BluetoothAdapter.ERROR, which matches neither
        // off state, so nothing is stopped.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        BtLog.logInfo("BtStateReceiver", "adapter state: " + state);
        if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            ScanManager.stopScan();
        }
    }
}
