/*
 * Gson maps a JSON meta block onto a string code, a description and an integer status.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("status") val status: Int
)
