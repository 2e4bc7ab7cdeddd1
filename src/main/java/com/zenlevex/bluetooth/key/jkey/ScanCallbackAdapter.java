/*
 * Converts scan results from the core scanner into BtKeyDevice objects for a ScanCallback2. It
 * records each one in manager.deviceMap so the underlying BaseDevice can be looked up later.
 * Because BtKeyDevice equality depends only on the wrapped BluetoothDevice, a device found again
 * is dropped before reaching the callback.
 */
package com.zenlevex.bluetooth.key.jkey;

import android.bluetooth.BluetoothDevice;

import com.zenlevex.bluetooth.core.device.BaseDevice;

class ScanCallbackAdapter implements com.zenlevex.bluetooth.scan.ScanCallback2 {
    KeyConnectionManager manager;
    ScanCallback2 callback;

    @Override
    public void onDeviceFound(BaseDevice device) {
        if (device != null) {
            BluetoothDevice btDevice = device.getBluetoothDevice();
            BtKeyDevice ftDevice = new BtKeyDevice.BtKeyDeviceBuilder(btDevice).build();
            if (manager.deviceMap != null && manager.deviceMap.containsKey(ftDevice)) {
                return;
            }
            manager.deviceMap.put(ftDevice, device);
            callback.onDeviceFound(ftDevice);
        }
    }

    @Override
    public void onScanFinished() {
        callback.onScanStarted();
    }

    @Override
    public void onScanStarted() {
        callback.onScanStopped();
    }
}
