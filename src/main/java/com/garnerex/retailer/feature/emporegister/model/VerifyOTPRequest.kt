/*
 * Gson serializes this request body, writing each property under its SerializedName key.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike SendMobileOTPRequest, it carries verificationToken and otpCode but has no timeStamp,
 * requestType, tempDataModel or channel.
 */
data class VerifyOTPRequest(
    @SerializedName("ver")
    val ver: String,
    @SerializedName("feSessionId")
    val feSessionId: String,
    @SerializedName("languageId")
    val languageId: String,
    @SerializedName("verificationToken")
    val verificationToken: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("otpCode")
    val otpCode: String
)
