/*
 * Holds the answer to a recharge payment status query, read from JSON by Gson and passed on as a
 * Parcelable; keys missing from the JSON leave their fields null.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargePaymentStatusResponse(
    @SerializedName("action") val action: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("amount") val amount: String? = null,
) : Parcelable {

    /**
     * Treats an empty message like a missing one: "" and null both yield null, while "Paid" is
     * returned unchanged, so callers need only one null check.
     */
    val messageText: String?
        get() {
            return if (message.isNullOrEmpty()) null else message
        }
}
