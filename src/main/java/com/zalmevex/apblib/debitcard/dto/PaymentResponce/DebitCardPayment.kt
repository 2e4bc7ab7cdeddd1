/*
 * Parcelable Gson target for the payment reply, pairing PaymentData under "data" with PaymentMeta
 * under "meta"; either may be null.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DebitCardPayment(
        @SerializedName("data")
        var data: PaymentData? = null,
        @SerializedName("meta")
        var meta: PaymentMeta? = null
) : Parcelable{


}
