/*
 * Gson model of a page of card payment transactions: a meta block plus a list of OrderTransaction
 * rows. Each field defaults to null, so a missing key leaves null rather than an empty list, and
 * readers must check both.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.Order

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCard.Meta
import com.google.gson.annotations.SerializedName

/**
 * One page of the retailer's card payment transactions, with the meta block of the reply.
 */
data class OrderDetail(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("data")
    var data: List<OrderTransaction>? = null
) {
    /**
     * One row, kept as strings exactly as sent; amount and date are not parsed here.
     */
    data class OrderTransaction(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("cardProxyNumber")
        var cardProxyNumber: String? = null,
        @SerializedName("orderId")
        var orderId: String? = null,
        @SerializedName("customerName")
        var customerName: String? = null,
        @SerializedName("paymentReqDate")
        var paymentReqDate: String? = null,
        @SerializedName("transactionStatus")
        var transactionStatus: String? = null
    )
}
