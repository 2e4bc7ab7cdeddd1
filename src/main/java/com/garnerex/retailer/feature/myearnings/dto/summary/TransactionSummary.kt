/*
 * Gson maps one earnings row onto these fields; counts, amounts and tds arrive as Strings, and the
 * defaults give an empty row when built in Kotlin.
 */
package com.garnerex.retailer.feature.myearnings.dto.summary

import com.google.gson.annotations.SerializedName

data class TransactionSummary(
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("count")
    val transactionCount: String = "",
    @SerializedName("transactionAmount")
    val transactionAmount: String = "",
    @SerializedName("tds")
    val tds: String = "",
    @SerializedName("evaluation")
    val evaluation: String = "",
    @SerializedName("flag")
    val evaluationFlag: Boolean = false,
    @SerializedName("actorCommission")
    val commission: String = ""
    )
