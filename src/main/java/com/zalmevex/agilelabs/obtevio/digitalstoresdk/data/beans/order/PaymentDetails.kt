/*
 * Carries a payment amount, a commission and its commission type, all nullable and mapped by Gson
 * to the annotated JSON keys.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @Expose @SerializedName("paymentAmount") var paymentAmount: Double? =null,
    @Expose @SerializedName("commission") var commission: Double? = null,
    @Expose @SerializedName("commissionType") var commissionType: String? = null
)
