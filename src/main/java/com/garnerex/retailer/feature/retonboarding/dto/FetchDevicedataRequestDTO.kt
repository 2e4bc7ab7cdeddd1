/*
 * Request body naming a device by serial id, which defaults to null and is then left out of the
 * JSON by default Gson settings.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class FetchDevicedataRequestDTO(
	@SerializedName("serialId")
	val serialId: String? = null
)
