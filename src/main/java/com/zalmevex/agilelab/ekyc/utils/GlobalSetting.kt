package com.zalmevex.agilelab.ekyc.utils

import android.hardware.usb.UsbDevice
import com.zalmevex.agilelab.ekyc.ScannerDeviceInfo

/**
 * What is known of the attached fingerprint scanner: set by USBConnectionReceiver and the USB scan,
 * read by FingerCapture and the capture screens.
 */
class GlobalSetting {

    enum class Vendor {
        NONE, MANTRA, MANTRA_L1, MANTRA_MARC_11_L1, MORPHO, MORPHO_L1, PRECISION, PRECISION_L1,
        STARTEK, STARTEK_L1, ARATEK, ARATEK_L1, VALDATOR, VALDATOR_L1
    }

    companion object {
        /** Polled by FingerCapture.detectDevice from a background thread. */
        @Volatile
        @set:JvmName("vendor")
        var vendor: Vendor = Vendor.NONE

        @Volatile
        private var connected = false
        private var usbDevice: UsbDevice? = null
        private var productName: String? = null
        private var scannerDeviceInfo: ScannerDeviceInfo? = null

        fun setVendor(vendor: Vendor) {
            this.vendor = vendor
        }

        fun setConnected(connected: Boolean) {
            this.connected = connected
        }

        fun isConnected(): Boolean = connected

        fun updateDevice(device: UsbDevice?) {
            usbDevice = device
        }

        fun setProductName(name: String) {
            productName = name
        }

        fun setDeviceInfo(info: ScannerDeviceInfo) {
            scannerDeviceInfo = info
        }

        @JvmStatic
        fun getScannerDeviceInfo(): ScannerDeviceInfo? = scannerDeviceInfo
    }
}
