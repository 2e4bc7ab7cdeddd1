/*
 * Models one serial-number entry parsed by Gson; every field is nullable and defaults to null, so
 * missing JSON keys stay null.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * voucherState and isSelected are var, so they can change after parsing; isSelected has no
 * SerializedName.
 */
@Parcelize
data class SerialNumber(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("cardGroup") val cardGroup: String? = null,
    @SerializedName("expiringSoon") val expiringSoon: Boolean? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("serialNo") val serialNo: String? = null,
    @SerializedName("voucherState") var voucherState: String? = null,
    var isSelected: Boolean? = null
) : Parcelable
