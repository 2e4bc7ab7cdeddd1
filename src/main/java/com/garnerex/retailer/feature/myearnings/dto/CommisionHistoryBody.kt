/*
 * Request body that sends a fromDate and toDate range as JSON.
 */
package com.garnerex.retailer.feature.myearnings.dto

import com.google.gson.annotations.SerializedName

data class CommisionHistoryBody (
    @SerializedName("fromDate") val fromDate:String,
    @SerializedName("toDate") val toDate:String
)
