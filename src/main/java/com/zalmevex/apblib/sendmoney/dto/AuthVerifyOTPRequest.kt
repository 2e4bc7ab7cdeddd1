/*
 * Request body for verifying a one-time password; Gson writes each property under the key named in
 * its SerializedName annotation.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field except scope is a required non-null string; scope defaults to null when not passed.
 */
data class AuthVerifyOTPRequest(

    @SerializedName("serviceId")
    val serviceId: String,

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("clientSecret")
    val clientSecret: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("otp")
    val otp: String,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("scope")
    val scope: TransactionScope? = null
)
