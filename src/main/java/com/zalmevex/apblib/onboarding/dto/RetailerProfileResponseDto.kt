/*
 * Response whose data payload holds one value, taken from the JSON field named circle.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetailerProfileResponseDto:CommonResponseDTO<RetailerProfileResponseDto.DataDto>() {

    data class DataDto(@SerializedName("circle") val circle:String)
}
