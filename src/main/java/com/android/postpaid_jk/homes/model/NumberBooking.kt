package com.android.postpaid_jk.homes.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The number booking of a Homes sub-order: the ids the book-your-number status request sends.
 */
class NumberBooking : Serializable {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("subOrderId")
    @Expose
    var subOrderId: String? = null

    @SerializedName("requestId")
    @Expose
    var requestId: String? = null
}
