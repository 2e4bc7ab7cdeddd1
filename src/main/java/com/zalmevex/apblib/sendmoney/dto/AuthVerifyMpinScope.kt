package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson "scope" payload of the mPIN check: the channel and the customer's mobile number.
 */
data class AuthVerifyMpinScope(
    @SerializedName("channel")
    val authCode: String,
    @SerializedName("customerId")
    val mobileNo: String
)
