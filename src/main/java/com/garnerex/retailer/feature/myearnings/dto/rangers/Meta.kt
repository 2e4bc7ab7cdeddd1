/*
 * Carries the response status block; statusCode is a String, so compare it as text.
 */
package com.garnerex.retailer.feature.myearnings.dto.rangers

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("description")
    val description: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: String
)
