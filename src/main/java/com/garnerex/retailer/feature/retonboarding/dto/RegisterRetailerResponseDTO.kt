/*
 * Retailer registration response carrying a transaction reference, e-sign status and a metaToken.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RegisterRetailerResponseDTO : CommonResponseDTO<RegisterRetailerResponseDTO.DataDTO>()
{
	data class DataDTO
		(
		@SerializedName("txnRefId")
		val txnRefId: String,
		@SerializedName("esignStatus")
		val esignStatus: String,
		var metaToken: String
	)
}
