/*
 * Classifies a USB device by its vendor and product IDs and records the result in GlobalSetting's
 * shared fields. Code that reads deviceVendor, deviceType or modelNumber sees whatever the last
 * findDevice call wrote, so findDevice must run for the device before those fields are read. The
 * logging extensions logD and logE are also declared here.
 */
package com.garnerex.core.biometric

import android.hardware.usb.UsbDevice

import com.garnerex.core.biometric.utils.GlobalSetting
import com.garnerex.core.biometric.utils.GlobalSetting.Vendor

fun UsbDevice.findDevice() {
    val vid = vendorId
    val pid = productId
    val name = manufacturerName

    // Each matched branch sets deviceVendor and sets deviceType to a model label or null.
    // Unmatched IDs fall through to the empty else branch, which leaves every GlobalSetting field
    // as it was.
    when {
        (pid == 0x1005 && vid == 0x2C0F) -> { // MANTRA
            GlobalSetting.deviceType = null
            GlobalSetting.deviceVendor = Vendor.MANTRA

        }

        (pid == 0x1204 && vid == 0X2C0F) -> { // MANTRA
            // Product 0x1204 is the only MANTRA ID that gets a model label.
            GlobalSetting.deviceType = "MANTRA_L1"
            GlobalSetting.deviceVendor = Vendor.MANTRA

        }

        ((pid == 0x8230 && vid == 0x0BCA)) -> { // STARTEK
            GlobalSetting.deviceType = "STARTEK_L1"
            GlobalSetting.deviceVendor = Vendor.STARTEK
         }

        ((pid == 0x8220 && vid == 0x0BCA) || (pid == 0x8225 && vid == 0x0BCA)) -> { // STARTEK
            GlobalSetting.deviceType = null
            GlobalSetting.deviceVendor = Vendor.STARTEK

        }

        ((pid == 0x2011 && vid == 0x2012) || (pid == 0x07DA && vid == 0x2D38)) -> { // PRECISION
            GlobalSetting.deviceType = null
            GlobalSetting.deviceVendor = Vendor.PRECISION

        }


        ((pid == 0x000A && vid == 0x225D) || (pid == 0x0047 && vid == 0x079B)) -> { // MORPHO
            // For these MORPHO IDs, the label depends on the manufacturer name, which must contain
            // "Idemia" (case ignored) to give MORPHO_L1.
            GlobalSetting.deviceType =
                if (name != null && name.isNotEmpty() && name.contains("Idemia", true)) {
                    "MORPHO_L1"
                } else {
                    null
                }
            GlobalSetting.deviceVendor = Vendor.MORPHO
        }

        ((pid == 0x1024 && vid == 0x28ED)) -> { // ARATEK
            GlobalSetting.deviceType = null
            GlobalSetting.deviceVendor = Vendor.ARATEK

        }

        ((pid == 0x0898 || pid == 0x0938) && vid == 0x048A) || ((pid == 0x2360 || pid == 0x22BA || pid == 0x2200) && vid == 0x1162) -> { // VALDATOR
            GlobalSetting.deviceType = null
            GlobalSetting.deviceVendor = Vendor.VALDATOR
            // Only the VALDATOR branch sets modelNumber, using "-1" when the product name is null.
            GlobalSetting.modelNumber = productName?.trim() ?: "-1"
        }

        else -> {

        }
    }
}

fun Any.logD(
    method: String,
    msg: String,
    logging: Boolean
) {
}

fun Any.logE(
    method: String,
    msg: String,
    logging: Boolean,
    throwableException: Throwable
) {
}
