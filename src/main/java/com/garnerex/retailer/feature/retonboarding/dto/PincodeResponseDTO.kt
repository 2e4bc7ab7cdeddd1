/*
 * Maps a pincode lookup response whose payload gives the pincode with its city, state and circle,
 * each kept as a string.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class PincodeResponseDTO : CommonResponseDTO<PincodeResponseDTO.DataDTO>()
{
	data class DataDTO
		(
		@SerializedName("pincode")
		val pincode: String,
		@SerializedName("city")
		val city: String,
		@SerializedName("state")
		val state: String,
		@SerializedName("circle")
		val circle: String
	)
}
