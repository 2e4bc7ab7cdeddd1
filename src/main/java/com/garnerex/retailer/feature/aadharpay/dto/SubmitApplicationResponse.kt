/*
 * Describes the submission reply as a CommonResponseDTO whose payload is a nullable DataDTO
 * carrying the application and acknowledgment IDs.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SubmitApplicationResponse(
): CommonResponseDTO<SubmitApplicationResponse.DataDTO?>() {

    data class DataDTO(
        @SerializedName("appId")
        val appId: String,

        @SerializedName("acknowledgmentId")
        val acknowledgmentId: String
    )
}
