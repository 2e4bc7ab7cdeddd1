/*
 * Holds a SIM swap block request that Gson maps to JSON and Parcelize passes between Android
 * components.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * All fields default to null; only customerMsisdn and mpin are var, and simSwapReason maps to the
 * JSON key simswapReason.
 */
@Parcelize
data class SimSwapBlockRequest(
    @SerializedName("customerMsisdnPlain")
    val customerMsisdnPlain: String? = null,
    @SerializedName("customerMsisdn")
    var customerMsisdn: String? = null,
    @SerializedName("mpin")
    var mpin: String? = null,
    @SerializedName("interactionId")
    val interactionId: String? = null,
    @SerializedName("cafNo")
    val cafNo: String? = null,
    @SerializedName("simswapReason")
    val simSwapReason: String? = null
) : Parcelable
