/*
 * Wraps the city lookup response; Gson reads the JSON array under key list into cityList as
 * strings.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GetCityListResponseDTO : CommonResponseDTO<GetCityListResponseDTO.DataDTO>()
{
	data class DataDTO
		(
		@SerializedName("list")
		val cityList: ArrayList<String>
	)
}
