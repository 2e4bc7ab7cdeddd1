/*
 * Holds one consent entry parsed from JSON, with Gson mapping each key to a property.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class Consent(
	@SerializedName("consentType") val consentType: String,
	@SerializedName("consentDescription") val consentDesc: String,
	@SerializedName("consentValue") val consentValue: Boolean,
	@SerializedName("consentId") val consentId: String,
	@SerializedName("consentMode") val consentMode: String,
	@SerializedName("expectedValue") val expectedValue: Boolean
)
