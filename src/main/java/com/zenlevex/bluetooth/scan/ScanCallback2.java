/*
 * Receives scan start, each discovered device, and scan end.
 */
package com.zenlevex.bluetooth.scan;

import com.zenlevex.bluetooth.core.device.BaseDevice;

public interface ScanCallback2 {
    void onScanStarted();

    void onDeviceFound(BaseDevice baseDevice);

    void onScanFinished();
}
