/*
 * Holds one entry's four string fields, which Gson maps from the JSON keys amount, timestamp,
 * transactionId and transactionType; only transactionType can be reassigned.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionsVO(

	@field:SerializedName("amount")
	val amount: String,

	@field:SerializedName("timestamp")
	val timestamp: String,

	@field:SerializedName("transactionId")
	val transactionId: String,

	@field:SerializedName("transactionType")
	var transactionType: String
):Serializable
