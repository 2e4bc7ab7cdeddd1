/*
 * Pairs a payment's data and meta sections, each null until filled. The data type comes from the
 * debitcard package, not the PaymentData beside this class.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.PaymentResponce

import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentMeta
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class DebitCardPayment(
    @SerializedName("data")
    var data: com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentData? = null,
    @SerializedName("meta")
    var meta: PaymentMeta? = null
) : Parcelable
