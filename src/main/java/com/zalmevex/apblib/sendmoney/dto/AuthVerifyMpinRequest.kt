package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson request body for verifying the retailer's mPIN against a service id, with the customer
 * scope the mPIN is given for.
 */
data class AuthVerifyMpinRequest(
    @SerializedName("serviceId")
    val messageCode: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("timestamp")
    val timeStamp: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("mpin")
    val mpin: String?,
    @SerializedName("scope")
    val scope: AuthVerifyMpinScope
)
