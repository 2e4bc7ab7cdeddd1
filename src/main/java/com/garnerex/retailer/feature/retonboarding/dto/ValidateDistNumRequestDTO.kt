/*
 * Holds four required string identifiers that Gson writes under JSON keys spelled exactly like the
 * property names.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class ValidateDistNumRequestDTO(

	@SerializedName("retailerId")
	val retailerId: String,

	@SerializedName("distributorId")
	val distributorId: String,

	@SerializedName("circle")
	val circle: String,

	@SerializedName("feSessionId")
	val feSessionId: String,
)
