/*
 * Gson-mapped, Parcelable holder for polling settings. Every value is a nullable string defaulting
 * to null, so callers must parse it and handle its absence.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcquisitionStatusPollStrategy(
    @SerializedName("timeInterval") val timeInterval: String? = null,
    @SerializedName("maxRetry") val maxRetry: String? = null,
    @SerializedName("timer") val timer: String? = null,
) : Parcelable
