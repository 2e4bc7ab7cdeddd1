/*
 * Wraps a list of consent records under the JSON key req.
 */
package com.garnerex.retailer.feature.login.dto

import com.google.gson.annotations.SerializedName

data class UpgradeConsentRequestDto(@field:SerializedName("req") val req: ArrayList<UpgradeConsentDataDto>)
