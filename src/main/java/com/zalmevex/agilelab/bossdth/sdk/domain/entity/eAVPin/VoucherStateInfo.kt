/*
 * Carries alert info, a list of possibly null serial numbers and a voucher state string, all read
 * from JSON by Gson.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The serialNumberList and voucherState keys map to properties with different names.
 */
@Parcelize
data class VoucherStateInfo(
    @SerializedName("eavAlertInfo")
    val eavAlertInfo: EavAlertInfo? = null,
    @SerializedName("serialNumberList")
    val serialNumbers: List<SerialNumber?>? = null,
    @SerializedName("voucherState")
    val voucherStatus: String? = null
) : Parcelable
