/*
 * Describes the onboarding-visibility check response, whose CommonResponseDTO payload holds a
 * single Boolean flag.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CheckOnboardVisibilityResponseDTO : CommonResponseDTO<CheckOnboardVisibilityResponseDTO.DataDTO>()
{
	data class DataDTO
		(
		@SerializedName("onboardingVisibility")
		val onboardingVisibility: Boolean
	)
}
