/*
 * Gson target for a transaction list reply: an image map, the UPI transactions and two refill
 * repayment limits.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionListResponse {

	@SerializedName("map")
	@Expose
	var map: PaymentImage? = null
	@SerializedName("upi_list")
	@Expose
	var upiList: List<DigitalTransactionResponse>? = null

	/**
	 * Holds 0 when refill_repymnt_max_count is absent from the reply.
	 */
	@SerializedName("refill_repymnt_max_count") @Expose
	var totalCount: Int = 0

	@SerializedName("refill_repymnt_threshold_amount") @Expose
	 var maxAmount: Float = 0f

}
