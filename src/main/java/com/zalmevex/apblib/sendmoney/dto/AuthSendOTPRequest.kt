/*
 * Gson request body with service, client and user ids, a client secret and a timestamp, all
 * required strings.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class AuthSendOTPRequest(
    @SerializedName("serviceId")
    val serviceId: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("clientSecret")
    val clientSecret: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("scope")
    val scope: com.zalmevex.apblib.sendmoney.dto.TransactionScope? = null
)
