/*
 * Holds polling settings read from JSON, each kept as a nullable String, so any consumer must
 * parse the numbers itself and handle null or non-numeric text.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a JSON object that omits some keys still yields an instance.
 */
@Parcelize
data class RechargeStatusPollStrategy(
    @SerializedName("initialDelay") val initialDelay: String? = null,
    @SerializedName("timeInterval") val timeInterval: String? = null,
    @SerializedName("maxRetry") val maxRetry: String? = null,
    @SerializedName("timer") val timer: String? = null,
) : Parcelable
