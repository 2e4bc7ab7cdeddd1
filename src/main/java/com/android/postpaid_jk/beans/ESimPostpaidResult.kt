/*
 * Holds one eSIM postpaid response, with timestamps, ICCID, status, code and message. Every field
 * is nullable and defaults to null. Gson fills the fields by their serialized keys, and @Parcelize
 * generates the Parcelable code so an instance can pass between Android components.
 */
package com.android.postpaid_jk.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimPostpaidResult(
    @SerializedName("requestTimestamp")
    var requestTimestamp: String? = null,
    @SerializedName("responseTimestamp")
    var responseTimestamp: String? = null,
    @SerializedName("iccid")
    var iccid: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
) : Parcelable{

}
