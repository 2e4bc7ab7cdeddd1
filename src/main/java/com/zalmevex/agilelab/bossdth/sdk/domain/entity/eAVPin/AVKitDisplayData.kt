/*
 * Parcelable holder for a nullable voucher amount, serial number and AV PIN.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AVKitDisplayData (
    var voucherAmount: String? = null,
    var serialNumber:String? = null,
    var avPin:String? = null
) : Parcelable
