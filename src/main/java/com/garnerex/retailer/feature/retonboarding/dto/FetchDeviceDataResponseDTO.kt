/*
 * Models the device-data response, whose payload carries serial id, status, pass and two time
 * strings as plain text.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FetchDeviceDataResponseDTO : CommonResponseDTO<FetchDeviceDataResponseDTO.DataDTO>()
{
	/**
	 * Implements Serializable so the parsed payload can travel through Java serialization.
	 */
	data class DataDTO
		(
		@SerializedName("timestamp")
		val timestamp: String,
		@SerializedName("modified_date")
		val modified_date: String,
		@SerializedName("serialId")
		val serialId: String,
		@SerializedName("status")
		val status: String,
		@SerializedName("pass")
		val pass: String
	) : Serializable
}
