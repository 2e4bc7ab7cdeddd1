/*
 * Request body for commission history that sends a date range together with lists of payment
 * statuses and transaction categories to filter by, each keyed by its JSON name.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

data class CommissionHistoryWithFiltersBody(
    @SerializedName("fromDate") val fromDate: String,
    @SerializedName("paymentStatus") val paymentStatus: List<String>,
    @SerializedName("toDate") val toDate: String,
    @SerializedName("tranCategory") val tranCategory: List<String>
)
