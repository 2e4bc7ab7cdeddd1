/*
 * Holds request and response metadata as nullable strings that default to null, mapped to JSON
 * keys by Gson's @SerializedName and made Parcelable so the object can travel between Android
 * components.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from primary-constructor properties only, so any new field
 * must go in this constructor.
 */
@Parcelize
data class GenericReqResData (
        @SerializedName("requestId") var requestId: String? = null,
        @SerializedName("requestTime") var requestTime: String? = null,
        @SerializedName("responseTime") var responseTime: String? = null,
        @SerializedName("appName") var appName: String? = null,
        @SerializedName("appVersion") var appVersion: String? = null,
        @SerializedName("interactionId") var interactionId: String? = null,
        @SerializedName("lob") var lob: String? = null,
        @SerializedName("channel") var channel: String? = null
    ): Parcelable
