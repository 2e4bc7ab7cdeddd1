/*
 * Holds what a payment step returns: a payment id, a redirection URL and a fulfilment URL, each
 * nullable.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PaymentData(
    @SerializedName("paymentId")
    var paymentId: String? = null,
    @SerializedName("redirectionUrl")
    var redirectionUrl: String? = null,
    @SerializedName("fulfilmentUrl")
    var fulfilmentUrl: String? = null
) : Parcelable
