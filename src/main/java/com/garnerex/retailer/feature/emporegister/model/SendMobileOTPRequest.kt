/*
 * Holds a request body that Gson turns into JSON, writing each property under the key given in its
 * SerializedName.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * The keys match the property names, so renaming a property leaves the JSON unchanged;
 * tempDataModel is sent as one String, not as a nested object.
 */
data class SendMobileOTPRequest(
    @SerializedName("timeStamp")
    val timeStamp: String,
    @SerializedName("ver")
    val ver: String,
    @SerializedName("requestType")
    val requestType: String,
    @SerializedName("feSessionId")
    val feSessionId: String,
    @SerializedName("languageId")
    val languageId: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("tempDataModel")
    val tempDataModel: String,
    @SerializedName("channel")
    val channel: String
)
