/*
 * Response body whose typed payload is the nested data class, wrapped by the shared generic
 * CommonResponseDTO.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class VerifyOTPResponseDTO : CommonResponseDTO<VerifyOTPResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("dedupeStatus")
        val dedupeStatus: Int,

        @SerializedName("distMsisdn")
        val distributorNumber: String,

        @SerializedName("authToken")
        val authToken: String,

        @SerializedName("jwtToken")
        val jwtToken: String,

        @SerializedName("merBdeOnb")
        val isMerchantBde: Boolean,

        var metadesc: String,
    )
}
