package com.zalmevex.agilelab.fingerscan;

import android.hardware.usb.UsbDevice;

/**
 * The session with the attached scanner: its make, model and serial number, read from the USB
 * device when it attaches (open) and forgotten when it detaches (close).
 */
public final class DeviceSession {
    private static final String TAG = "fingerlibrary >> Session";
    private static DeviceSession instance = new DeviceSession(null, null, null);

    private final String make;
    private final String model;
    private final String serialNumber;

    private DeviceSession(String make, String model, String serialNumber) {
        this.make = make;
        this.model = model;
        this.serialNumber = serialNumber;
    }

    public static DeviceSession getInstance() {
        return instance;
    }

    public static void open() {
        UsbDevice device = DeviceState.usbDevice;
        if (device == null) {
            return;
        }
        String serial = null;
        try {
            serial = device.getSerialNumber();
        } catch (SecurityException e) {
            // Android 10 and later give the serial only once USB permission is granted.
            FingerLog.log(TAG, " >> no permission to read the serial number", true, e);
        }
        instance = new DeviceSession(device.getManufacturerName(), device.getProductName(), serial);
    }

    public static void close() {
        instance = new DeviceSession(null, null, null);
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
