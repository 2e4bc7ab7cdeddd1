/*
 * Requests USB access to the scanner held in `DeviceModel.currentUsbDevice`, through one
 * process-wide instance. The system's answer comes back as a broadcast of this helper's action,
 * addressed only to the calling app's package.
 */
package com.zalmevex.pe.fingerscan;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Asks the user for access to the attached scanner, so that its RD service can open it.
 */
public class UsbPermissionHelper {

    private static final String ACTION_USB_PERMISSION = "com.zalmevex.pe.fingerscan.USB_PERMISSION";
    private static UsbPermissionHelper instance;

    public static synchronized UsbPermissionHelper getInstance() {
        if (instance == null) {
            instance = new UsbPermissionHelper();
        }
        return instance;
    }

    /**
     * Returns at once when no scanner is recorded, the USB service is absent, or access is already
     * granted, so repeat calls prompt only while access is missing.
     */
    public void requestPermission(Activity activity) {
        UsbDevice device = DeviceModel.currentUsbDevice;
        UsbManager manager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        if (device == null || manager == null || manager.hasPermission(device)) {
            return;
        }
        Intent answer = new Intent(ACTION_USB_PERMISSION).setPackage(activity.getPackageName());
        // Request code 0 with a fixed action means every call maps to the same `PendingIntent`.
        manager.requestPermission(device, PendingIntent.getBroadcast(activity, 0, answer, PendingIntent.FLAG_MUTABLE));
    }
}
