package com.garnerex.core.biometric.utils

import android.hardware.usb.UsbDevice

/**
 * What is known of the attached fingerprint scanner: set by USBConnectionReceiver and
 * UsbDevice.findDevice, read by FingerCapture and the capture screens.
 */
class GlobalSetting {

    enum class Vendor {
        NONE, MANTRA, MORPHO, PRECISION, STARTEK, VALDATOR, ARATEK
    }

    companion object {
        /** Polled by FingerCapture.detectDevice from a background thread. */
        @Volatile
        var deviceVendor: Vendor = Vendor.NONE

        /** Level tag of the device ("MANTRA_L1", "STARTEK_L1", "MORPHO_L1"), null for plain devices. */
        @Volatile
        var deviceType: String? = null

        @Volatile
        var isConnected: Boolean = false

        var usbDevice: UsbDevice? = null

        /** Product name of a ValdaTor device, "-1" when it has none. */
        var modelNumber: String? = null
    }
}
