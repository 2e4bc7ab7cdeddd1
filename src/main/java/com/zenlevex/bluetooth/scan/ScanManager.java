/*
 * Static entry point that routes scans to a classic or BLE scanner by transport type. It keeps one
 * shared scanner in a static field.
 */
package com.zenlevex.bluetooth.scan;

import android.content.Context;

import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.scan.classic.ClassicScanner;
import com.zenlevex.bluetooth.client.internal.scan.BleScanner;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.List;

/**
 * Holds at most one active scanner, shared by all callers; starting with a different transport
 * stops the old one and replaces it.
 */
public class ScanManager {
    /**
     * Null until the first valid startScan and again after stopScan, so the next start creates a
     * fresh scanner.
     */
    private static Scanner currentScanner;

    public synchronized static void stopScan() {
        BtLog.logInfo("BluetoothScan", "btCommstopScan enter");
        if (currentScanner != null) {
            currentScanner.stopScan2();
            currentScanner = null;
        }
    }

    /**
     * When the current scanner already matches the transport, it is reused and its own startScan2
     * restarts it. An unknown transport returns FT_INVALID_PARAMETER and leaves the current
     * scanner alone.
     */
    public static ResultCode startScan(Context context, TransportType transport, int timeoutInSecond, List<ScanFilter> scanFilterList, ScanCallback2 callback) {
        BtLog.logInfo("BluetoothScan", "btCommStartScan enter");
        if (transport == TransportType.BLUETOOTH_CLASSIC) {
            if (!(currentScanner instanceof ClassicScanner)) {
                if (currentScanner != null) {
                    currentScanner.stopScan2();
                }
                currentScanner = new ClassicScanner();
            }
        } else if (transport == TransportType.BLUETOOTH_LE) {
            if (!(currentScanner instanceof BleScanner)) {
                if (currentScanner != null) {
                    currentScanner.stopScan2();
                }
                currentScanner = new BleScanner();
            }
        } else {
            return ResultCode.FT_INVALID_PARAMETER;
        }
        return currentScanner.startScan2(context, timeoutInSecond, scanFilterList, callback);
    }

}
