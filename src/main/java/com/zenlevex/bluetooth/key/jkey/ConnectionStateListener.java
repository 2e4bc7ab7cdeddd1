/*
 * Turns connection state changes of core BaseDevice objects into KeyEventCallback calls on a
 * shared KeyConnectionManager, whose fields it reads and writes directly. On connect it pairs
 * manager.currentDevice with the BaseDevice in both keyMap and connectionMap. On a plain
 * disconnect it undoes that pairing and reports a broken connection. On a failed connect it
 * retries through manager.connector until retryCount runs out. manager must be set before any
 * non-default state arrives.
 */
package com.zenlevex.bluetooth.key.jkey;

import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.DisconnectReason;
import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.StateListener;
import com.zenlevex.bluetooth.util.BtLog;
import com.zenlevex.bluetooth.key.FTBtKeyErrCode;

class ConnectionStateListener implements StateListener {
    KeyConnectionManager manager;

    @Override
    public void onStateChanged(BaseDevice device, ConnState state, DisconnectReason reason) {
        // Events with no device or no underlying BluetoothDevice are ignored.
        if (device != null && device.getBluetoothDevice() != null) {
            switch (state) {
                case STATE_CONNECTING:
                    if (manager.callback != null)
                        manager.callback.onConnecting(manager.currentDevice);
                    break;

                case STATE_CONNECTED:
                    manager.retryCount = 5;
                    if (manager.connectionMap != null)
                        manager.connectionMap.put(manager.currentDevice, device);
                    if (manager.keyMap != null)
                        manager.keyMap.put(device, manager.currentDevice);
                    if (manager.callback != null)
                        manager.callback.onConnected(manager.currentDevice);
                    break;

                case STATE_DISCONNECTED:
                    // Nothing in this branch, retries included, runs while callback is null.
                    if (manager.callback != null) {
                        if (reason == DisconnectReason.DISCONNECT) {
                            manager.retryCount = 5;
                            // If keyMap has no entry for this device, device1 is null and onError
                            // receives a null key.
                            BtKeyDevice device1 = (BtKeyDevice) manager.keyMap.remove(device);
                            manager.connectionMap.remove(device1);
                            manager.callback.onError(device1, FTBtKeyErrCode.FT_BTkey_CONNECTION_BROKEN);
                        } else if (reason == DisconnectReason.CONNECT_FAIL) {
                            // Starting from 5, failures leave 4, 3, 2, 1 and reconnect each time.
                            // The fifth failure reaches 0, resets the count to 5 and reports
                            // FT_BTkey_CONNECT_FAILED.
                            manager.retryCount--;
                            if (manager.retryCount > 0) {
                                BtLog.logError("FTBluetoothJKey", "reconnect");
                                device.connect(KeyConnectionManager.context, manager.connector);
                            } else {
                                manager.retryCount = 5;
                                //notify connect failed
                                manager.callback.onError(manager.currentDevice, FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
