/*
 * Keeps the shared GlobalSetting in step with USB attach and detach broadcasts. Every broadcast
 * first passes its device, possibly null, to updateDevice. An attach runs selectVendor and marks
 * the scanner as connected. A detach resets the vendor to NONE, so the next capture rescans.
 */
package com.zalmevex.agilelab.ekyc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting

class USBConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        val usbDevice: UsbDevice? = intent?.getParcelableExtra(UsbManager.EXTRA_DEVICE)
        // If the Device is NULL, we have no information available.
        GlobalSetting.updateDevice(usbDevice)
        // For any other action, only updateDevice runs.
        when (intent?.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                usbDevice?.let {
                    it.selectVendor()
                }
                GlobalSetting.setConnected(true)
            }
            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                GlobalSetting.vendor = GlobalSetting.Vendor.NONE
                GlobalSetting.setConnected(false)
            }
        }

    }

}
