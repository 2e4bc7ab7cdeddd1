/*
 * Gson request body of seven string fields, where only the verification token is optional and two
 * properties map to shorter JSON keys.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequestDTO(

	@SerializedName("verToken")
	val verificationToken: String? = null,

	@SerializedName("otpCode")
	val otpCode: String,

	@SerializedName("customerId")
	val customerId: String,

	@SerializedName("ver")
	val ver: String,

	@SerializedName("feSessionId")
	val feSessionId: String,

	@SerializedName("languageId")
	val languageId: String,

	@SerializedName("channel")
	val channel: String,
)
