package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

/**
 * Date range of the transaction summary and evaluation requests.
 */
data class TransactionSummaryBody(
    @SerializedName("fromDate") val fromDate: String,
    @SerializedName("toDate") val toDate: String
)
