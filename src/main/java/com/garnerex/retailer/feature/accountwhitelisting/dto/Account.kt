/*
 * Holds one bank account entry as Gson parses it from JSON, with each property bound by
 * @SerializedName to its key, so renaming a property leaves parsing unchanged.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field, including both limits, is a non-null String, though Gson may still leave one null
 * when its key is missing.
 */
data class Account(

    @field:SerializedName("accountNumber")
    val accountNumber: String,

    @field:SerializedName("accountIfsc")
    val accountIfsc: String,

    @field:SerializedName("accountHolderName")
    val accountHolderName: String,

    @field:SerializedName("accountHolderRelation")
    val accountHolderRelation: String,

    @field:SerializedName("accountBankName")
    val accountBankName: String,

    @field:SerializedName("accountStatus")
    val accountStatus: String,

    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("perTxnLimit")
    val perTxnLimit: String,
    @field:SerializedName("yearlyLimit")
    val yearlyLimit: String,
)
