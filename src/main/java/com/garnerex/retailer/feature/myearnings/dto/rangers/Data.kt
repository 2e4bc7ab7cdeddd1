/*
 * Gson maps each element of the response's data list onto these three String fields.
 */
package com.garnerex.retailer.feature.myearnings.dto.rangers

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("role")
    val role: String,
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("username")
    val username: String
)
