/*
 * Gson request body with start and end Long fields under matching JSON keys.
 */
package com.garnerex.retailer.feature.soa.model

import com.google.gson.annotations.SerializedName

data class InitiateSoaReqModel(
    @SerializedName("startDate")
    val startDate: Long,
    @SerializedName("endDate")
    val endDate: Long
)
