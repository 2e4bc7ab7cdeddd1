/*
 * Request body that pairs an OTP code and a verification token with session and customer fields.
 * Gson writes it using the annotated keys, so otp becomes otpCode and vertoken becomes verToken.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.google.gson.annotations.SerializedName

data class RerquestShopAddressUpdate(

    @SerializedName("ver")
    val ver: String,
    @SerializedName("languageId")
    val language: String,

    @SerializedName("customerId")
    val customerid: String,
    @SerializedName("feSessionId")
    val fesessionId: String,
    @SerializedName("otpCode")
    val otp: String,
    @SerializedName("verToken")
    val vertoken: String,
    @SerializedName("channel")
    val channel: String
) {

}
