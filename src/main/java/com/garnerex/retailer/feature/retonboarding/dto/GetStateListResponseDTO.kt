/*
 * Wraps the state lookup response; Gson reads the JSON array under key list into stateList as
 * strings.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetStateListResponseDTO : CommonResponseDTO<GetStateListResponseDTO.DataDTO>()
{
	data class DataDTO
		(
		@SerializedName("list")
		val stateList: ArrayList<String>
	)
}
