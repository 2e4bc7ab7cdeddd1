package com.zalmevex.agilelab.fingerscan;

import android.hardware.usb.UsbDevice;

/**
 * The fingerprint scanner attached now, as USBConnectionReceiver last saw it.
 */
public final class DeviceState {
    public static DeviceType type = DeviceType.NONE;
    public static UsbDevice usbDevice;

    private DeviceState() {
    }
}
