/*
 * Gathers verification setup read from JSON: two consent strings, document metadata, a mandatory
 * document and terms, all nullable and parcelable.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationDetails(

	@field:SerializedName("consent")
	val posShopConsent: String?,

	@field:SerializedName("shopLocationConsent")
	val shopLocationConsent: String?,

	@field:SerializedName("documentMetadata")
	val documents: List<Document>?,

	@field:SerializedName("mandatoryDocument")
	val mandatoryDocument: MandatoryDocument?,

	@field:SerializedName("tnc")
	val tnc: Tnc?
): Parcelable
