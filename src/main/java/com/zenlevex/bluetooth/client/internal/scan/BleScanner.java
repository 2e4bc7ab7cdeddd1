/*
 * Runs a Bluetooth LE scan through the platform BluetoothLeScanner, checks each advertisement
 * against a list of ScanFilter objects, and delivers matches to a ScanCallback2 listener through a
 * main-looper Handler. startScan2 validates its inputs and the adapter, builds a fresh callback,
 * stores the scan state, starts an unfiltered low-latency scan and can schedule a timed stop.
 * resetScan stops the platform scan, clears every field and reports onScanFinished. It is reached
 * from the timeout task, from stopScan2, or from a failed scan posted to the handler. The filters,
 * handler, listener and tag fields are package-visible and are also read by LegacyScanCallback.
 */
package com.zenlevex.bluetooth.client.internal.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.gatt.LeDevice;
import com.zenlevex.bluetooth.core.env.BleUtils;
import com.zenlevex.bluetooth.scan.ScanCallback2;
import com.zenlevex.bluetooth.scan.ScanFilter;
import com.zenlevex.bluetooth.scan.Scanner;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public final class BleScanner implements Scanner {

    /**
     * Key passed to getManufacturerSpecificData; the bytes stored under it are what a filter's
     * manufacturer data is compared against.
     */
    private final int manufacturerId = 0x096E;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private ScanCallback scanCallback;
    /**
     * Set by startScan2 and nulled by resetScan right after onScanFinished. Runnables posted
     * earlier can still run after that, so they test it for null.
     */
    ScanCallback2 listener;
    /**
     * Raw list of ScanFilter; null or empty means every scan result is reported.
     */
    List filters;
    final String tag = BleScanner.class.getSimpleName();
    private boolean scanning;
    /**
     * Main-looper handler, null outside a scan; result callbacks that find it null drop the
     * device.
     */
    Handler handler;
    private Runnable stopTask;

    /**
     * Callers must make sure a scan was started: listener is dereferenced unguarded.
     * onScanFinished is called before listener is cleared, so the listener still receives it.
     */
    private synchronized void resetScan() {
        // getBluetoothLeScanner can return null when Bluetooth is off, so the stop call is
        // guarded.
        if (bluetoothAdapter.getBluetoothLeScanner() != null)
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        scanCallback = null;
        scanning = false;
        filters = null;
        handler = null;
        bluetoothAdapter = null;
        context = null;
        listener.onScanFinished();
        listener = null;
    }

    /**
     * A new callback object is built for each scan, so onScanFailed can tell by identity whether
     * it belongs to the current scan.
     */
    private void createScanCallback() {
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                BtLog.logInfo(tag, "onScanResult enter : ThreadId : " + Thread.currentThread().getName());

                if (result == null) {
                    return;
                }

                final BluetoothDevice device = result.getDevice();
                final int rssi = result.getRssi();
                ScanRecord scanRecord = result.getScanRecord();

                List<ParcelUuid> radioUuids = scanRecord.getServiceUuids();
                Log.e(tag, "radioUuids : " + radioUuids);

                String radioName = scanRecord.getDeviceName();
                Log.e(tag, "radioName : " + radioName);

                if (radioName != null) {
                    radioName = radioName.trim();
                }
                // Null when the advertisement has no data under this key; Arrays.equals then fails
                // any filter that sets manufacturer data.
                byte[] scanRecordBytes = scanRecord.getManufacturerSpecificData(manufacturerId);


                // Each filter is an AND of the criteria it sets, and the filters are ORed. The
                // first filter that matches reports the device and the loop breaks, so one result
                // yields at most one onDeviceFound.
                if (filters != null && filters.size() > 0) {
                    for (Object filter : filters) {
                        ScanFilter aFilter = (ScanFilter) filter;

                        String name = aFilter.getName();
                        String label = aFilter.getLabel();
                        String address = aFilter.getAddress();
                        byte[] manufacturerData = aFilter.getManufacturerData();
                        // service UUIDs are not compared for LE scan results
                        aFilter.getServiceUuids();
                        int maxRssi = aFilter.getMaxRssi();
                        int minRssi = aFilter.getMinRssi();

                        if (name != null) {
                            if (!name.equals(radioName))
                                continue;
                        }
                        if (address != null) {
                            if (!address.equals(device.getAddress()))
                                continue;
                        }
                        if (manufacturerData != null) {
                            if (!Arrays.equals(manufacturerData, scanRecordBytes))
                                continue;
                        }

                        // Inclusive range; with minRssi -90 and maxRssi -30, readings of -90 and
                        // -30 pass and -91 is skipped.
                        if (rssi > maxRssi || rssi < minRssi)
                            continue;

                        // Label is a name prefix matched against the trimmed name; an
                        // advertisement with no name never matches a filter that sets a label.
                        if (label != null) {
                            if (radioName != null) {
                                if (!radioName.startsWith(label)) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        }

                        // The raw advertisement bytes are parsed again into LeScanRecord for the
                        // LeDevice, and the RSSI goes in through setProfile.
                        final LeScanRecord leScanRecord = LeScanRecord.parse(scanRecord.getBytes());//advertisement packet
                        final LeDevice leDevice = new LeDevice.Builder(device)
                                .setDeviceType(TransportType.BLUETOOTH_LE)
                                .setProfile(rssi)
                                .setDeviceInfo(leScanRecord)
                                .build();
                        // Posting moves onDeviceFound onto the main thread instead of the thread
                        // that delivered the scan result.
                        if (handler != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onDeviceFound(leDevice);
                                    }
                                }
                            });
                        }
                        break;
                    }
                } else {
                    final LeScanRecord leScanRecord = LeScanRecord.parse(scanRecord.getBytes());//advertisement packet
                    final LeDevice leDevice = new LeDevice.Builder(device)
                            .setDeviceType(TransportType.BLUETOOTH_LE)
                            .setProfile(rssi)
                            .setDeviceInfo(leScanRecord)
                            .build();
                    // A null handler means the scan was already reset, so the result is dropped.
                    if (handler == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDeviceFound(leDevice);
                            }
                        }
                    });
                }

            }

            @Override
            public void onScanFailed(int errorCode) {
                BtLog.logError(tag, "onScanFailed" + " errorCode = " + errorCode);
                final ScanCallback failedCallback = this;
                // Copied into a local variable because resetScan may null the field before this
                // method finishes.
                final Handler h = handler;
                if (h != null) {
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread. Only the callback of the scan still in
                            // progress stops it, so a late failure from an older scan cannot end a
                            // newer one.
                            if (scanCallback == failedCallback) {
                                stopScan2();
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    public ResultCode startScan2(Context ctx, int timeout, List filters, ScanCallback2 l) {
        if (this.scanning) {
            return ResultCode.FT_SUCCESS;
        }

        if (ctx == null || l == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }

        BluetoothManager manager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);

        if (manager == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }

        bluetoothAdapter = manager.getAdapter();
        if (bluetoothAdapter == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }

        if (!BleUtils.isBleSupported(ctx)) {
            return ResultCode.FT_BLE_NOT_SUPPORT;
        }

        if (!bluetoothAdapter.isEnabled()) {
            return ResultCode.FT_BT_NOT_ENABLED;
        }

        // The callback must exist before startScan below is given it.
        this.createScanCallback();

        // Stays false until the platform scan has been started, so stopScan2 does nothing in
        // between.
        this.scanning = false;
        this.context = ctx;
        this.filters = filters;
        this.listener = l;
        this.handler = new Handler(ctx.getMainLooper());

        this.stopTask = new Runnable() {
            @Override
            public void run() {
                resetScan();
            }
        };
        ScanSettings scanSettings = new ScanSettings
                .Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        // A null filter list makes the platform report every advertiser; all filtering happens in
        // onScanResult.
        this.bluetoothAdapter.getBluetoothLeScanner().startScan(null, scanSettings, scanCallback);
        if (timeout > 0) {
            // Timeout is in seconds, so 10 schedules the stop after 10000 ms. A value of 0 or less
            // scans until stopScan2 or a failure.
            this.handler.postDelayed(this.stopTask, 1000 * timeout);
        }
        this.scanning = true;
        // Called synchronously on the caller's thread, unlike onDeviceFound.
        this.listener.onScanStarted();
        return ResultCode.FT_SUCCESS;
    }

    @Override
    public ResultCode stopScan2() {
        BtLog.logInfo(tag, "stopBtScan enter");
        if (!this.scanning) {
            return ResultCode.FT_SUCCESS;
        }
        if (this.stopTask != null) {
            this.handler.removeCallbacks(this.stopTask);
            this.stopTask = null;
        }
        resetScan();
        return ResultCode.FT_SUCCESS;
    }
}
