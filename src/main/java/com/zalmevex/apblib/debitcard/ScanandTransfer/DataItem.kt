/*
 * Gson-mapped record of one card's outcome in a transfer reply: its status, the sending retailer,
 * a reference key, proxy number, type and cost.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("status")
	val status: String,

	@field:SerializedName("senderRetailerId")
	val senderRetailerId: String,

	@field:SerializedName("senderRetailerName")
	val senderRetailerName: String,

	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("referenceKey")
	val referenceKey: String,

	@field:SerializedName("cardProxyNumber")
	val cardProxyNumber: String,

	@field:SerializedName("cardType")
	val cardType: String,

	@field:SerializedName("cardCost")
	val cardCost: String
)
