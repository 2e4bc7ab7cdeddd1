/*
 * Keeps GlobalSetting in step with USB broadcasts: an attach probes the device and marks it
 * connected, and a detach resets the vendor to NONE and clears the connected flag.
 */
package com.garnerex.core.biometric

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import com.garnerex.core.biometric.utils.GlobalSetting

class USBConnectionReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {

        val device: UsbDevice? = intent?.getParcelableExtra(UsbManager.EXTRA_DEVICE)

        // Stored for every broadcast, even one with no device or an unmatched action, so it can
        // become null.
        GlobalSetting.usbDevice = device

        if (intent?.action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED, ignoreCase = false)) {
            if (device != null) {
                device.findDevice()
            }

            GlobalSetting.isConnected = true
        } else if (intent?.action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED, ignoreCase = false)) {
            GlobalSetting.deviceVendor = GlobalSetting.Vendor.NONE
            GlobalSetting.isConnected = false
        }
    }


}
