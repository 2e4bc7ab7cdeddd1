/*
 * Holds a JSON response's status, customer details, product fields and message; Gson fills each
 * property from the key in its annotation, and Parcelable lets the object travel in Android
 * Bundles and Intents.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * isRoaming reads the JSON key roaming and defaults to false, while every other property defaults
 * to null.
 */
@Parcelize
data class VerifyMsisdnResponse(
        @SerializedName("reverificationStatus")
        var reverificationStatus: String? = null,
        @SerializedName("customerName")
        var customerName: String? = null,
        @SerializedName("cafNumber")
        var cafNumber: String? = null,
        @SerializedName("journey")
        var journey: String? = null,
        @SerializedName("product")
        var product: String? = null,
        @SerializedName("customerCircle")
        var customerCircle: String? = null,
        @SerializedName("roaming")
        var isRoaming: Boolean? = false,
        @SerializedName("message")
        var message: String? = null) : Parcelable
{

}
