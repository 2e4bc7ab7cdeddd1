/*
 * Provides two logging extensions with empty bodies, so calling them has no effect, and
 * selectVendor, which maps a USB device's product and vendor IDs to a Vendor stored in
 * GlobalSetting. selectVendor tests the ID pairs in order and stops at the first match. A device
 * that matches no pair leaves the stored vendor unchanged.
 */
@file:JvmName("ExtensionKt")

package com.zalmevex.agilelab.ekyc

import android.hardware.usb.UsbDevice

import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting.Vendor

fun Any.logMessage(method: String, msg: String, flag: Boolean) {
}

fun Any.logException(method: String, msg: String, flag: Boolean, throwableException: Throwable) {
}

fun UsbDevice.selectVendor() {
    val product = this.productId
    val vendor = this.vendorId
    if (product == 4101 && vendor == 11279) {
        GlobalSetting.setVendor(Vendor.MANTRA)
    } else if (product == 4612 && vendor == 11279) {
        GlobalSetting.setVendor(Vendor.MANTRA_L1)
    } else if (product == 4614 && vendor == 11279) {
        GlobalSetting.setVendor(Vendor.MANTRA_MARC_11_L1)  // Mantra MARC-11 L1
    } else if ((product == 33312 || product == 33317) && vendor == 3018) {
        GlobalSetting.setVendor(Vendor.STARTEK)
    } else if (product == 33328 && vendor == 3018) {
        GlobalSetting.setVendor(Vendor.STARTEK_L1)
    } else if (product == 33328 && vendor == 13561) {
        GlobalSetting.setVendor(Vendor.STARTEK_L1)
    } else if (product == 8209 && vendor == 8210 || product == 2010 && vendor == 11576) {
        GlobalSetting.setVendor(Vendor.PRECISION)
    } else if (product == 0x000A && vendor == 0x225D || product == 0x0047 && vendor == 0x079B) {
        // These ID pairs are told apart by manufacturer name: a name that contains IDEMIA, in any
        // case, selects MORPHO_L1. A null or empty name selects MORPHO.
        if (this.manufacturerName != null && this.manufacturerName!!.isNotEmpty() && this.manufacturerName!!.contains(
                "IDEMIA", ignoreCase = true
            )
        ) {
            GlobalSetting.setVendor(Vendor.MORPHO_L1)
        } else {
            GlobalSetting.setVendor(Vendor.MORPHO)
        }
    } else if (product == 2200 && vendor == 1162 || product == 2360 && vendor == 1162 || product == 8704 && vendor == 4450 || product == 9056 && vendor == 4450 || product == 8890 && vendor == 4450) {
        GlobalSetting.setVendor(Vendor.VALDATOR)
        // A null product name is stored as the text -1; otherwise the name is stored trimmed.
        GlobalSetting.setProductName(this.productName?.trim() ?: "-1")
    } else if (product == 4132 && vendor == 10477) {
        GlobalSetting.setVendor(Vendor.ARATEK)
    }
}
