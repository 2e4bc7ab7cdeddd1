/*
 * Holds a LAPU balance result: the account, the transaction, the recharge amount and the remaining
 * amount.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amounts stay as Strings, exactly as Gson reads them from the JSON, so any arithmetic must
 * parse them first.
 */
data class LapuBalanceResponseVO(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("lapuNumber")
    val lapuNumber: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("rechargeAmount")
    val rechargeAmount: String,
    @SerializedName("remainingAmount")
    val remainingAmount: String
): Serializable
