/*
 * Holds a transaction limit and a yearly limit, both as strings, which must be parsed before they
 * can be compared as numbers.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class TransactionLimit(
    @SerializedName("txnLimit") val txnLimit: String,
    @SerializedName("yearlyLimit") val yearlyLimit: String
)
