/*
 * Holds one digital transaction as read by Gson and passed between Android components as a
 * Parcelable. Each constructor property maps to the JSON key in its @SerializedName, and @Expose
 * marks it for a Gson that keeps only exposed fields. Nullable fields stay null when their key is
 * missing.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import android.os.Parcelable

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.AmountBreakup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class DigitalTransactionResponse(
	@SerializedName("status")
	@Expose
	var status: String? = null,
	@SerializedName("status_v1")
	@Expose
	var statusV1: String? = null,
	@SerializedName("created_at")
	@Expose
	var createdAt: Long = 0,
	@SerializedName("transaction_id")
	@Expose
	var transactionId: String? = null,
	@SerializedName("amountBreakup")
	@Expose
	var amount: AmountBreakup? = null,
	@SerializedName("upiAmount")
	@Expose
	var upiAmount: Float? = null,
	@SerializedName("lapuAmount")
	@Expose
	var lapuAmount: Float? = null,
	@SerializedName("distributor")
	@Expose
	var distributor: String? = null,
	@SerializedName("source_type")
	@Expose
	var sourceType: String? = null,
	@SerializedName("app_message")
	@Expose
	var app_message: String? = null,
	@SerializedName("img_url") @Expose
	var imgUrl: String? = null,
	@SerializedName("child_transactions")
	@Expose
	var childTransactions: List<String>? = null,
	@SerializedName("lapu_digital_commission_percentage")
	@Expose
	var digitalCommissionPercentage: Float? = null,
	@SerializedName("lapu_digital_commission_paid")
	@Expose
	var digitalCommissionPaid: Float? = null,
	@SerializedName("collection_id")
	@Expose
	var collectionId: String? = null,
	@SerializedName("loan_repayment_enabled") @Expose
	var cartRequired: Boolean,
	 var addedInCart: Boolean = false
):Parcelable {

	/**
	 * Declared in the body, so Parcelize does not write it and it comes back null after
	 * unparceling.
	 */
	var image: String? = null
}
