/*
 * Gson request body pairing a nullable text amount with an integer useCaseId.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.google.gson.annotations.SerializedName

data class UPIModeRequestDTO(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("useCaseId")
    val useCaseId: Int
)
