/*
 * Gson request body with a session id, an amount sent as text and a nullable mpin.
 */
package com.garnerex.retailer.feature.loadmcashUPI.dto

import com.google.gson.annotations.SerializedName

data class RequestMoneyReqDTO(
    @SerializedName("feSessionId")
    val feSessionId: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("mpin")
    val mpin: String?
)
