/*
 * Wraps the list of TransactionsVO entries that Gson maps from the JSON key transactions.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MiniStatementResponseVO(

	@field:SerializedName("transactions")
	var transactions: List<TransactionsVO>
):Serializable
