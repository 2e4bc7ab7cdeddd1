/*
 * Holds the body of an eSIM SIM-swap request as a mutable data class. Gson maps it to and from
 * JSON, and Android components can pass it as a Parcelable.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimSimswapRequest(
    @SerializedName("eidNumber")
    var eidNumber: String? = null,
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("interactionId")
    var interactionId: String? = null,
    @SerializedName("requestDateTime")
    var requestDateTime: String? = null,
    @SerializedName("uniqueId")
    var uniqueId: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("lob")
    var lob: String? = null,
    @SerializedName("circleId")
    var circleId: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("source")
    var source: String? = null,
    var custCircleName: String? = null
) : Parcelable
