/*
 * Gson-mapped scope of a transaction: amount is sent as a Double and externalRefNo may be null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionScope(
    @SerializedName("type")
    val type: String,

    @SerializedName("channel")
    val channel: String,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("externalRefNo")
    val externalRefNo: String?
)
