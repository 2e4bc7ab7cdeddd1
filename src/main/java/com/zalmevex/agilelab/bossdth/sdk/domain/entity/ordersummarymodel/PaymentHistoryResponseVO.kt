/*
 * Wraps a payment history response: lists of TransactionDataVO keyed by string, or a null map when
 * the key is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentHistoryResponseVO(
    @SerializedName("customerTransactions")
    val customerTransactions: java.util.HashMap<String, List<TransactionDataVO>>? = null
) : Serializable
