/*
 * Parcelable device record identified by MAC; @Parcelize writes only constructor fields, so
 * handler, type and paired flag are not parcelled.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceDetailModal(val deviceMac: String, val deviceName: String, val modelName: String) :
        Parcelable {
    var deviceHandler: Long? = null
    var deviceType: Int? = null
    var isPaired: Boolean = false
}
