/*
 * Holds two transaction ids and the amount to deduct, all as nullable strings, so callers must
 * parse the amount before any arithmetic.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MonetizationBean (

	@SerializedName("mitraTransactionId") var mitraTransactionId : String? = null,
	@SerializedName("lapuTransactionId") var lapuTransactionId : String? = null,
	@SerializedName("moneyToBeDeducted") var moneyToBeDeducted : String? = null
) : Parcelable
