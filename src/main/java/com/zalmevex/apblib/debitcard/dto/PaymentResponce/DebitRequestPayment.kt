/*
 * Parcelable request body holding a card count, card and address types, Float coordinates and an
 * alternate number. Every field defaults to null, and a default Gson leaves null fields out when
 * it serializes.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DebitRequestPayment(
        @SerializedName("noOfCards")
        var noOfCards: Int? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("addressType")
        var addressType: String? = null,
        @SerializedName("latitude")
        var latitude: Float? = null,
        @SerializedName("longitude")
        var longitude: Float? = null,
        @SerializedName("alternateNumber")
        var alternateNumber: String? = null
) :Parcelable {
}
