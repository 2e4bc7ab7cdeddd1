/*
 * Tracks USB attach and detach broadcasts in the shared DeviceState. On attach it maps the
 * device's vendor and product IDs to a DeviceType and opens the DeviceSession. On detach it closes
 * the session and resets the type to NONE. The device itself is stored for every broadcast, before
 * the action is checked.
 */
package com.zalmevex.agilelab.fingerscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

public class USBConnectionReceiver extends BroadcastReceiver {

    /*
   * This method will identify connected device vendor id and product id
   * And set device type
    **/

    void identifyDevice(UsbDevice usbDevice) {

        // An unmatched ID pair leaves DeviceState.type unchanged, so an earlier value persists
        // until a detach resets it. The MORPHO branch checks only the vendor ID, accepting any
        // product from either of two vendors.
        int vid = usbDevice.getVendorId();
        int pid = usbDevice.getProductId();
        // check for different devices and set type accordingly
        if (pid == 0x1005 && vid == 0x2C0F) {
            // Mantra
            DeviceState.type = DeviceType.MANTRA;
        } else if (pid == 0x8225 && vid == 0x0bca) {
            // Startek locking device
            DeviceState.type = DeviceType.STARTEK_LOCKING;
        } else if (pid == 0x8220 && vid == 0x0bca) {
            // Startek non-locking device
            DeviceState.type = DeviceType.STARTEK;
        } else if (vid == 0x225D || vid == 0x79b) {
            // Morpho
            DeviceState.type = DeviceType.MORPHO;
        } else if (pid == 0x2140 && vid == 0x1E25) {
            // Cogent
            DeviceState.type = DeviceType.COGENT;
        } else if (pid == 0x2200 && vid == 0x1162) {
            // Valdator device
            DeviceState.type = DeviceType.VALDATOR;
        } else if (pid == 0x7638 && vid == 0x2109) {
            // Precision Locking
            DeviceState.type = DeviceType.PRECISION_LOCKING;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        FingerLog.log("fingerlibrary >> Rcvr",                      "Inside " +
                "onReceive : " + intent.getAction(),true);

        // The key matches UsbManager.EXTRA_DEVICE, and the log below dereferences the device, so
        // the broadcast must carry one.
        UsbDevice usbDevice = intent.getParcelableExtra("device");
        DeviceState.usbDevice = usbDevice;

        FingerLog.log("fingerlibrary >> Rcvr",                      "Inside " +
                "onReceive : " + " PID : " + usbDevice.getProductId() + " VID" +
                " :" + usbDevice.getVendorId(),true);

        if (intent.getAction().equals("android.hardware.usb.action" +
                ".USB_DEVICE_ATTACHED")) {

            identifyDevice(usbDevice);

            // identifyDevice runs first, so DeviceState.type is already updated when the session
            // is opened.
            DeviceSession.open();
        } else {
            if (intent.getAction().equals("android.hardware.usb.action" +
                    ".USB_DEVICE_DETACHED")) {

                // Any other action leaves only DeviceState.usbDevice updated.
                DeviceSession.close();

                DeviceState.type = DeviceType.NONE;
            }
        }
    }
}
