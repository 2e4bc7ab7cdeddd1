/*
 * Carries the inputs for a debit card payment request: card count, card type, address type and
 * location. Every field is nullable and null by default.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Gson's default settings leave null fields out of the JSON they write, so unset fields are not
 * sent.
 */
@Parcelize
data class DebitRequestPayment(
    @SerializedName("noOfCards") var noOfCards: Int? = null,
    @SerializedName("cardType") var cardType: String? = null,
    @SerializedName("addressType") var addressType: String? = null,
    @SerializedName("latitude") var latitude: Float? = null,
    @SerializedName("longitude") var longitude: Float? = null
) : Parcelable
