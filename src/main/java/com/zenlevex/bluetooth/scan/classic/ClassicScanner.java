/*
 * Runs classic Bluetooth discovery on the default adapter and turns the system broadcasts into
 * ScanCallback2 events. startScan2 checks arguments and adapter state, then ends any earlier run
 * through stopScan2. It then registers the receiver on the application context, stores the filters
 * and callback, and starts discovery. The receiver reports matching found devices as BtDevice
 * objects and forwards the start event. It reports the finish event once, then drops the callback.
 * The discovering flag ties these together: the finish callback fires only after a start broadcast
 * and before stopScan2 clears the flag.
 */
package com.zenlevex.bluetooth.scan.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.core.device.classic.BtDevice;
import com.zenlevex.bluetooth.scan.ScanCallback2;
import com.zenlevex.bluetooth.scan.ScanFilter;
import com.zenlevex.bluetooth.scan.Scanner;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.List;

public final class ClassicScanner implements Scanner {
    /**
     * The context of the last start. stopScan2 unregisters the receiver through it, so it stays
     * null until a start has registered one.
     */
    private Context context;
    private final String tag = ClassicScanner.class.getSimpleName();
    private BluetoothAdapter adapter;
    private List<ScanFilter> filters;
    private ScanCallback2 callback;
    private Handler handler;
    /**
     * Set by the start broadcast and cleared by stopScan2, so a finish broadcast that arrives
     * after an explicit stop raises no onScanFinished.
     */
    private boolean discovering = false;

    @Override
    public ResultCode startScan2(Context context, int timeoutInSecond, List<ScanFilter> scanFilterList, ScanCallback2 callback) {
        BtLog.logInfo(tag, "startBtScan enter");
        // Checked before the adapter is touched, so a bad call leaves any running discovery
        // untouched.
        if (context == null || callback == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }
        if (!adapter.isEnabled()) {
            return ResultCode.FT_BT_NOT_ENABLED;
        }
        // Runs while this.context still holds the previous call's context, so only a receiver from
        // an earlier start is unregistered. On the first call nothing is unregistered.
        stopScan2();

        // Register for discovery start/finish and device-found broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registered before startDiscovery so the start broadcast is not missed.
        context.getApplicationContext().registerReceiver(receiver, filter);

        this.context = context;
        this.filters = scanFilterList;
        this.callback = callback;

        handler = new Handler(context.getMainLooper());

        // The result only says whether discovery was requested. Devices and the start and finish
        // events arrive later through the receiver.
        boolean out = adapter.startDiscovery();
        BtLog.logInfo(tag, "startBtScan out:" + out);
        return out ? ResultCode.FT_SUCCESS : ResultCode.FT_FAILED;

    }

    @Override
    public ResultCode stopScan2() {
        BtLog.logInfo(tag, "stopBtScan enter");
        if (adapter != null) {
            // Calls cancelDiscovery repeatedly and blocks the caller until the adapter reports
            // that discovery has stopped.
            do {
                boolean cancelDiscovery = adapter.cancelDiscovery();
                if(!cancelDiscovery)
                {
                    BtLog.logInfo(tag, "cancelDiscovery:" + cancelDiscovery);
                }
            } while (adapter.isDiscovering());
        }
        if (context != null && receiver != null)
            context.getApplicationContext().unregisterReceiver(receiver);

        // Always returns FT_SUCCESS, whatever cancelDiscovery returned.
        discovering = false;
        return ResultCode.FT_SUCCESS;
    }

    // Handles discovery start/finish and found-device broadcasts
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BtLog.logInfo(tag, "ACTION_FOUND enter");
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                // When the RSSI extra is missing this yields 1, which the default filter range
                // (max 0) rejects.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 1);

                if (device == null || deviceName == null) {
                    return;
                }

                BtLog.logInfo(tag, "deviceName:" + deviceName);
                BtDevice btDevice;
                // Only devices named with the "EP-" prefix are reported
                if (!deviceName.startsWith("EP-")) {
                    return;
                }
                // When filters are given, a device matching none of them is dropped silently.
                if (filters != null && filters.size() > 0) {
                    // The device is reported once, for the first filter it matches
                    for (ScanFilter filter : filters) {
                        String filterName = filter.getName();
                        String filterAddress = filter.getAddress();
                        int filterMaxRssi = filter.getMaxRssi();
                        int filterMinRssi = filter.getMinRssi();
                        BtLog.logInfo(tag, "filterMinRssi:" + filterMinRssi + " filterMaxRssi:" + filterMaxRssi+" deviceRssi:" + rssi);

                        // A null criterion matches any device, so a filter with only default
                        // values checks nothing but the RSSI range.
                        if (filterName != null && !filterName.equals(deviceName)) {
                            BtLog.logError(tag, "filterName:" + filterName);
                            continue;
                        }

                        if (filterAddress != null && !filterAddress.equals(device.getAddress())) {
                            BtLog.logError(tag, "filterAddress:" + filterAddress);
                            continue;
                        }

                        // Both bounds are inclusive: with -100..0, a reading of -100 passes and
                        // -101 fails.
                        if (rssi > filterMaxRssi || rssi < filterMinRssi) {
                            BtLog.logError(tag, "deviceRssi:" + rssi);
                            continue;
                        }

                        btDevice = new BtDevice.Builder(device).setTransportType(TransportType.BLUETOOTH_CLASSIC).setRssi(rssi).build();

                        if (callback != null) {
                            callback.onDeviceFound(btDevice);
                        } else {
                            BtLog.logError(tag, "mBtScanCallback is null");
                        }
                        return;
                    }
                } else {
                    // With no filters, every device whose name carries the prefix is reported each
                    // time a found broadcast arrives, so duplicates are possible.
                    btDevice = new BtDevice.Builder(device).setTransportType(TransportType.BLUETOOTH_CLASSIC).setRssi(rssi).build();

                    if (callback != null) {
                        callback.onDeviceFound(btDevice);
                    } else {
                        return;
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                BtLog.logInfo(tag, "ACTION_DISCOVERY_STARTED enter");
                // Marks that this run really started, which the finish branch requires before it
                // calls back.
                discovering = true;
                if (callback != null) {
                    callback.onScanStarted();
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                BtLog.logInfo(tag, "ACTION_DISCOVERY_FINISHED enter");
                if (discovering && callback != null) {
                    callback.onScanFinished();
                    // Dropping the callback keeps later found or finish broadcasts away from this
                    // caller until startScan2 sets a new one.
                    callback = null;
                    BtLog.logInfo(tag, "mBtScanCallback  set null");
                }
            }
        }
    };

}
