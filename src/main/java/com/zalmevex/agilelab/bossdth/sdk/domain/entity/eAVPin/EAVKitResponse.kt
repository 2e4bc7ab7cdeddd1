/*
 * Parcelable result carrying a message, mobile number, reference transaction ID and voucher
 * states, all nullable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills voucherStateList from the JSON key voucherList, so the property name differs from the
 * name in the JSON.
 */
@Parcelize
data class EAVKitResponse(
        var message: String? = null,

        @SerializedName("mobileNumber")
        val mobileNumber: String? = null,

        @SerializedName("refTransactionId")
        val refTransactionId: String? = null,


        @SerializedName("voucherList")
        val voucherStateList: List<VoucherStateInfo>? = null

) : Parcelable
