/*
 * Account number, name and IFSC code read by Gson, with ifsc filled from the ifscCode key.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

data class AddAccountResult(
    @SerializedName("accountNumber")
    val accountNumber : String,
    @SerializedName("accountName")
    val accountName : String,
    @SerializedName("ifscCode")
    val ifsc : String
)
