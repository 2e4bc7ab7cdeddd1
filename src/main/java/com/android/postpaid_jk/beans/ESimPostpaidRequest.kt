/*
 * Carries the fields of an eSIM postpaid request; each is a nullable string that defaults to null
 * and that Gson maps to the JSON key named in its SerializedName.
 */
package com.android.postpaid_jk.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESimPostpaidRequest(
    @SerializedName("requestId")
        var requestId: String? = null,


    @SerializedName("eid")
        var eid: String? = null,

    @SerializedName("msisdn")
        var msisdn: String? = null,

    @SerializedName("source")
        var source: String? = null,

    @SerializedName(("lob"))
        var lob: String? = null,

    @SerializedName("circleId")
        var circleId: String? = null,

    @SerializedName(("channel"))
        var channel: String? = null,

    @SerializedName("interactionId")
        var interactionId: String? = null,

    @SerializedName(("subLob"))
        var subLob: String? = null,

    @SerializedName("requestFlag")
        var requestFlag: String? = null,

    @SerializedName("requestDateTime")
        var requestDateTime: String? = null
 ) : Parcelable
