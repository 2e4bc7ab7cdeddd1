/*
 * Holds the result part of an eSIM SIM-swap reply: an iccid, a uniqueId and a response timestamp.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is a nullable string that defaults to null.
 */
@Parcelize
data class ESimSimswapResult(
    @SerializedName("iccid")
    var iccid: String? = null,
    @SerializedName("uniqueId")
    var uniqueId: String? = null,
    @SerializedName("responseDateTime")
    var responseDateTime: String? = null
) : Parcelable
