/*
 * Holds the reply to starting a QR recharge order, read by Gson from JSON and parcelable between
 * components.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a missing JSON key leaves it null. The poll strategy comes from
 * the key paymentStatusPollStrategy.
 */
@Parcelize
data class InitiateRechargeOrderResponse(
    @SerializedName("action") val action: String? = null,
    @SerializedName("qrImageLink") val qrImageLink: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("paymentStatusPollStrategy") val rechargeStatusPollStrategy: RechargeStatusPollStrategy? = null,

    ) : Parcelable
