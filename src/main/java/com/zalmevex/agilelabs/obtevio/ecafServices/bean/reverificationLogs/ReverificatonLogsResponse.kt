/*
 * Holds one reverification log entry read from JSON by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReverificatonLogsResponse(
    @Expose @SerializedName("cafNumber") val cafNumber: String?,
    @Expose @SerializedName("msisdn") val msisdn: String?,
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("lastUpdatedAt") val lastUpdatedAt: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("connectionType") val connectionType: String?
) : Parcelable
