// Stand-in for the Synochip OTG fingerprint key SDK (a device driver, not served): no driver for the scanner ships, so the device never opens and every command fails.
package com.example.sdk;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class OTG_KEY {
    /** Result of every command: the device is not available. */
    private static final int DEVICE_NOT_AVAILABLE = -1;

    public OTG_KEY(UsbManager usbManager, UsbDevice device) {
    }

    public int UsbOpen() {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSword() {
        return DEVICE_NOT_AVAILABLE;
    }

    public int CloseCard(int handle) {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSGetImage(int address) {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSUpImage(int address, byte[] image) {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSReadFlashPage(int address, byte[] page) {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSGetSN(int address, int kind, byte[] serial) {
        return DEVICE_NOT_AVAILABLE;
    }

    public int PSPcbaGetSN(int address, byte[] serial) {
        return DEVICE_NOT_AVAILABLE;
    }
}
