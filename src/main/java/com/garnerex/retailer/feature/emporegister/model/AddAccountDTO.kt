/*
 * One bank account as Gson reads it: id, number, name, IFSC code, status and failedReason.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

/**
 * Every field but id is a var, and ifsc is filled from the ifscCode key.
 */
data class AddAccountDTO(
    @SerializedName("id")
    val id : String,
    @SerializedName("accountNumber")
    var accountNumber : String,
    @SerializedName("accountName")
    var accountName : String,
    @SerializedName("ifscCode")
    var ifsc : String,
    @SerializedName("status")
    var status : String,
    @SerializedName("failedReason")
    var failedReason : String
)
