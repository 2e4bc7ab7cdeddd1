/*
 * Handles USB attach and detach broadcasts by storing the device in DeviceModel and classifying
 * its vendor from the USB vendor and product IDs. A detach resets the vendor to NONE. When the
 * resulting vendor is MORPHO, a fixed OTP broadcast is sent to one specific package.
 */
package com.zalmevex.pe.fingerscan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class USBConnectionReceiver extends BroadcastReceiver {

    /**
     * The checks run in order and the first match wins. Some vendors need both IDs to match and
     * others only the vendor ID, while the BIOMATIQUES branch matches on either the product ID or
     * the vendor ID.
     */
    void setDeviceType(UsbDevice usbDevice) {
        int vid = usbDevice.getVendorId();
        int pid = usbDevice.getProductId();

        DeviceModel.DeviceVendor vendor;

        if (pid == 4101 && vid == 11279) {
            vendor = DeviceModel.DeviceVendor.MANTRA;
        } else if ((pid == 33317 || pid == 33312) && vid == 3018) {
            vendor = DeviceModel.DeviceVendor.STARTEK;
        } else if (vid == 8797 || vid == 1947) {
            vendor = DeviceModel.DeviceVendor.MORPHO;
        } else if (pid == 8512 && vid == 7717) {
            vendor = DeviceModel.DeviceVendor.COGENT;
        } else if (vid == 4450) {
            vendor = DeviceModel.DeviceVendor.VALDATOR;
        } else if (vid == 8457 || vid == 11576) {
            vendor = DeviceModel.DeviceVendor.PRECISION;
        } else if (pid == 13209 || vid == 10339) {
            vendor = DeviceModel.DeviceVendor.BIOMATIQUES;
        } else {
            // An unrecognised device returns without writing anything, so currentVendor keeps
            // whatever value it held before.
            return;
        }

        DeviceModel.currentVendor = vendor;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLogger.log("fingerlibrary >> Rcvr", "Inside onReceive : " +
                intent.getAction(), true);

        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

        // The device is stored for both attach and detach, so after a detach currentUsbDevice
        // still refers to the device that was removed.
        DeviceModel.currentUsbDevice = usbDevice;

        DebugLogger.log("fingerlibrary >> Rcvr", "Inside onReceive : " +
                " PID : " + usbDevice.getProductId() + " VID :" + usbDevice.getVendorId(), true);

        // Actions other than attach and detach leave the vendor untouched.
        if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
            setDeviceType(usbDevice);
        } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
            DeviceModel.currentVendor = DeviceModel.DeviceVendor.NONE;
        }

        /**
         * Sends the OTP to the SCL RD service when a Morpho device is connected
         */
        if (DeviceModel.DeviceVendor.MORPHO == DeviceModel.currentVendor) {
            // Because an unrecognised attach keeps the old vendor, this can also fire for a
            // non-matching device if the previous vendor was MORPHO. setPackage limits delivery to
            // that one app.
            Intent intentOTP = new Intent("android.intent.action.SCL_RDSERVICE_OTP_RECIEVER");
            intentOTP.putExtra("OTP", "SCL-1234-1234-123");
            intentOTP.setPackage("com.scl.rdservice");
            try {
                context.sendBroadcast(intentOTP);
            } catch (Exception e) {
            }
        }
    }
}
