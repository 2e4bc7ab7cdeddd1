/*
 * Serializable Gson wrapper that holds the transaction history items read from the JSON array
 * lapuTransactionHistories.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LapuTransactionHistoriesVO(
    @SerializedName("lapuTransactionHistories")
    val lapuHistoriesItemList: ArrayList<LapuTransactionHistoriesItemVO>
) : Serializable
