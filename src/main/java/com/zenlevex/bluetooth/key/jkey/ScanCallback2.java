/*
 * Scan listener that receives found devices already wrapped as BtKeyDevice.
 */
package com.zenlevex.bluetooth.key.jkey;

public interface ScanCallback2 {
    public void onScanStarted();
    public void onScanStopped();
    public void onDeviceFound(BtKeyDevice device);
}
