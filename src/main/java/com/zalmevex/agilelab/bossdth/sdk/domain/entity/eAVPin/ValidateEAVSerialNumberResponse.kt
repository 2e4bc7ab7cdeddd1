/*
 * Holds avpin, amount, card group and serial number strings, which Gson reads from JSON and which
 * can pass between Android components as a Parcelable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
@Parcelize
data class ValidateEAVSerialNumberResponse(
    @SerializedName("avpin")
    val avpin: String? = null,
    @SerializedName("avpinAmount")
    val avpinAmount: String? = null,
    @SerializedName("cardGroup")
    val cardGroup: String? = null,
    @SerializedName("serialNumber")
    val serialNumber: String? = null
) : Parcelable
