/*
 * Gson response that adds a nullable requestId to CommonResponseDTO; it stays null when the JSON
 * omits it.
 */
package com.garnerex.retailer.feature.soa.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

data class InitiateSoaRespDto(
    @SerializedName("requestId")
    var requestId:String? = null
): CommonResponseDTO<InitiateSoaRespDto>()
