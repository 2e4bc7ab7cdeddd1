/*
 * One set of match criteria for a scan, made through the nested Builder. ClassicScanner checks the
 * name and the address by exact equality, and the device RSSI against minRssi..maxRssi inclusive.
 * The Builder only offers addServiceUuids, so a built filter has null name, label, address and
 * manufacturer data and the default RSSI range.
 */
package com.zenlevex.bluetooth.scan;

import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ScanFilter {
    private final String name;
    private final String label;
    private final List<ParcelUuid> serviceUuids;
    private final String address;
    private final byte[] manufacturerData;
    private final int maxRssi;
    private final int minRssi;

    private ScanFilter(String name, String label, String address, List<ParcelUuid> serviceUuids, byte[] manufacturerData, int maxRssi, int minRssi) {
        this.name = name;
        this.label = label;
        this.serviceUuids = serviceUuids;
        this.address = address;
        this.manufacturerData = manufacturerData;
        this.maxRssi = maxRssi;
        this.minRssi = minRssi;
    }

    public String getAddress() {
        return address;
    }

    public int getMaxRssi() {
        return this.maxRssi;
    }

    public int getMinRssi() {
        return this.minRssi;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public static final class Builder {
        private String name;
        private String label;
        private String address;
        private List<ParcelUuid> serviceUuids = new ArrayList<>();
        private byte[] manufacturerData;

        /**
         * The default range accepts -100..0 dBm inclusive: a device at -60 passes and one at -101
         * is skipped.
         */
        private int minRssi = -100;
        private int maxRssi = 0;

        public ScanFilter build() {
            // Passes the builder's own list, so calling addServiceUuids again on the same builder
            // also changes filters already built.
            return new ScanFilter(name, label, address, serviceUuids, manufacturerData, maxRssi, minRssi);
        }

        /**
         * A null or empty array adds nothing. Repeated calls append, and duplicates are kept.
         */
        public Builder addServiceUuids(UUID[] serviceUuids) {
            if (serviceUuids != null && serviceUuids.length > 0) {
                for (UUID uuid : serviceUuids) {
                    this.serviceUuids.add(new ParcelUuid(uuid));
                }
            }
            return this;
        }
    }
}
