/*
 * A mutable bean of four optional request fields, each defaulting to null so an empty instance can
 * be built and filled in later.
 */
package com.zalmevex.reverification.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GenericReqResData(@SerializedName("msisdn")
                             var msisdn: String? = null,
                             @SerializedName("interactionId")
                             var interactionId: String? = null,
                             @SerializedName("lob")
                             var lob: String? = null,
                             @SerializedName("channel")
                             var channel: String? = null): Parcelable
