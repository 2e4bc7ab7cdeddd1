/*
 * Holds one transaction's amount, date and channel as nullable strings under matching Gson JSON
 * keys, and is Serializable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionDataVO (
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("channel") var channel: String? = null
) : Serializable
