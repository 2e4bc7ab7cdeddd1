/*
 * Lists the payment modes an order may use and the amount to pay; each is null when the JSON omits
 * it.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderPaymentDetails(
    @SerializedName("eligiblePaymentModes")
    @Expose
    var eligiblePaymentModes: List<EligiblePaymentMode>? = null,
    @SerializedName("orderPaymentAmount")
    @Expose
    var orderPaymentAmount: Double? = null
)
