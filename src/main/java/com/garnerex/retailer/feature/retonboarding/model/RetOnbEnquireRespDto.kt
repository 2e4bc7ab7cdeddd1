/*
 * Common response wrapper whose DataDTO payload holds nullable code, description and status, each
 * defaulting to null.
 */
package com.garnerex.retailer.feature.retonboarding.model

import com.zalmevex.apblib.dto.CommonResponseDTO

class RetOnbEnquireRespDto : CommonResponseDTO<RetOnbEnquireRespDto.DataDTO?>() {
    data class DataDTO(val code: String? = null, val description: String? = null, val status: Int? = null)
}
