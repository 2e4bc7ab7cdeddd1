/*
 * Builds a Parcelable request that Gson writes under the listed keys to validate one serial
 * number.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All five fields are non-null without defaults, so every value must be supplied.
 */
@Parcelize
data class ValidateEAVSerialNumberRequest(
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("appName") val appName: String,
    @SerializedName("circle") val circle: String,
    @SerializedName("dwellingType") val dwellingType: String,
    @SerializedName("lapuNumber") val lapuNumber: String
) : Parcelable
