/*
 * Maps classic Bluetooth to code 3 and Bluetooth LE to code 4.
 */
package com.zenlevex.bluetooth.model;

public enum TransportType {
    BLUETOOTH_CLASSIC(3),
    BLUETOOTH_LE(4);

    private int code;

    TransportType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
