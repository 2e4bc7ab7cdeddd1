package com.zalmevex.pe.fingerscan;

import android.hardware.usb.UsbDevice;

/**
 * The fingerprint scanner attached now, as USBConnectionReceiver last saw it.
 */
public class DeviceModel {

    public enum DeviceVendor {
        NONE, MANTRA, STARTEK, MORPHO, COGENT, VALDATOR, PRECISION, BIOMATIQUES
    }

    public static DeviceVendor currentVendor = DeviceVendor.NONE;
    public static UsbDevice currentUsbDevice;
}
