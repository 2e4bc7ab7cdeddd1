/*
 * Holds one entry of a LAPU transaction history, with its amount, balances before and after, and
 * reversal flags.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle missing keys. The JSON key
 * isRetailerBalanceDeducted maps to the property retailerBalanceDeducted.
 */
data class LapuTransactionHistoriesItemVO(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("transactionType")
    val transactionType: String?,
    @SerializedName("preBalance")
    val preBalance: String?,
    @SerializedName("postBalance")
    val postBalance: String?,
    @SerializedName("isRetailerBalanceDeducted")
    val retailerBalanceDeducted: Boolean?,
    @SerializedName("reversalRequested")
    val reversalRequested: Boolean?
): Serializable
