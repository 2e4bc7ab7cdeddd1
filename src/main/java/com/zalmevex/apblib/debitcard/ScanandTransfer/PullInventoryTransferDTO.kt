/*
 * Gson-serialized request body naming the session, the channel, the card proxy numbers to pull and
 * the mpin.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class PullInventoryTransferDTO(

	@field:SerializedName("feSessionId")
	val feSessionId: String,

	@field:SerializedName("channel")
	val channel: String,

	@field:SerializedName("reqCardProxyNumberSet")
	val reqCardProxyNumberSet: List<String>,

	@field:SerializedName("mpin")
	val mpin: String
)
