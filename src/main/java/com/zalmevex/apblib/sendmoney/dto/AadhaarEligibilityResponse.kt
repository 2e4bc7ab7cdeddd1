package com.zalmevex.apblib.sendmoney.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Reply of the Aadhaar eligibility check; only its meta block (code, description, status) is read.
 */
class AadhaarEligibilityResponse : CommonResponseDTO<AadhaarEligibilityResponse.AadhaarEligibilityMeta>() {

    data class AadhaarEligibilityMeta(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("status") val status: Int?
    )
}
