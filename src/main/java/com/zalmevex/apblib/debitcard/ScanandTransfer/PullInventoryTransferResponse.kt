/*
 * Top-level reply shape pairing the meta status block with the data payload.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class PullInventoryTransferResponse(

	@field:SerializedName("meta")
	val meta: MetaItem,

	@field:SerializedName("data")
	val data: Data
)
