/*
 * Request body for sending an OTP. Gson serializes it under the SerializedName keys, so JSON names
 * such as languageId and customerId differ from the property names.
 */
package com.garnerex.retailer.feature.shopUpdate.modal

import com.google.gson.annotations.SerializedName

data class RerquestSendOTP(

    @SerializedName("ver")
    val ver: String,
    @SerializedName("languageId")
    val language: String,

    @SerializedName("customerId")
    val customerid: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("feSessionId")
    val fesessionId: String,
    @SerializedName("requestType")
    val requestType: String,
    @SerializedName("tempDataModel")
    val tempDataModel: String
) {

}
