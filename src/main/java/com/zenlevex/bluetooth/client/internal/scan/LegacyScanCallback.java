/*
 * Receives results from the older BluetoothAdapter.LeScanCallback API, parses the raw
 * advertisement bytes itself, and applies nearly the same filter rules as BleScanner. It reads
 * filters, handler, listener and tag from the linked BleScanner. Unlike BleScanner, it also
 * requires the advertised service UUIDs to cover the filter's UUIDs, and it does not trim the
 * device name.
 */
package com.zenlevex.bluetooth.client.internal.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.gatt.LeDevice;
import com.zenlevex.bluetooth.scan.ScanFilter;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.Arrays;
import java.util.List;

class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
    /**
     * Must be set before onLeScan runs; it supplies the log tag, filters, handler and listener.
     */
    BleScanner scanner;

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        BtLog.logInfo(scanner.tag, "onLeScan enter");
        // A record that cannot be parsed yields null and the advertisement is ignored.
        LeScanRecord leScanRecord = LeScanRecord.parse(scanRecord);
        if (leScanRecord == null) {
            return;
        }
        String radioName = leScanRecord.getDeviceName();
        // Same manufacturer key that BleScanner uses.
        byte[] scanRecordBytes = leScanRecord.getManufacturerSpecificData(0x096E);
        List radioUuids = leScanRecord.getServiceUuids();

        // Filters are ORed, and the first one that matches reports the device once and then
        // breaks.
        if (scanner.filters != null && scanner.filters.size() > 0) {
            for (Object filter : scanner.filters) {
                ScanFilter aFilter = (ScanFilter) filter;

                String name = aFilter.getName();
                String label = aFilter.getLabel();
                String address = aFilter.getAddress();
                byte[] manufacturerData = aFilter.getManufacturerData();
                List serviceUUIDs = aFilter.getServiceUuids();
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
                // The filter's UUIDs must be a subset of the advertised ones. A filter of [A]
                // matches an advertisement of [A, B], while [A, C] does not. An empty filter list
                // skips this check.
                if (serviceUUIDs != null && !serviceUUIDs.isEmpty()) {
                    if (radioUuids == null || !radioUuids.containsAll(serviceUUIDs)) {
                        continue;
                    }
                }

                if (rssi > maxRssi || rssi < minRssi)
                    continue;

                // The name is used untrimmed here, so leading spaces in it make the prefix test
                // fail.
                if (label != null) {

                    if (radioName != null) {
                        if (!radioName.startsWith(label)) {
                            continue;
                        }
                    } else {
                        continue;
                    }

                }

                final LeDevice leDevice = new LeDevice.Builder(device)
                        .setDeviceType(TransportType.BLUETOOTH_LE)
                        .setProfile(rssi)
                        .setDeviceInfo(leScanRecord)
                        .build();
                // A null handler means the scanner has been reset, and the match is dropped.
                if (scanner.handler != null) {
                    scanner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (scanner.listener != null) {
                                scanner.listener.onDeviceFound(leDevice);
                            }
                        }
                    });
                }
                break;
            }
        } else {
            final LeDevice leDevice = new LeDevice.Builder(device)
                    .setDeviceType(TransportType.BLUETOOTH_LE)
                    .setProfile(rssi)
                    .setDeviceInfo(leScanRecord)
                    .build();
            // With no filters every parsed advertisement is reported, unless the scan has already
            // been reset.
            if (scanner.handler == null) {
                return;
            }
            scanner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanner.listener != null) {
                        scanner.listener.onDeviceFound(leDevice);
                    }
                }
            });
        }
    }

}
