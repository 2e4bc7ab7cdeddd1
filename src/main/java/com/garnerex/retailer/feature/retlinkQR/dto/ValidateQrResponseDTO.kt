package com.garnerex.retailer.feature.retlinkQR.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Validation of a scanned QR: the token to link it with and whether it replaces a linked QR
 * ("Y") or is the first one ("N").
 */
class ValidateQrResponseDTO : CommonResponseDTO<ValidateQrResponseDTO.DataDTO>() {

    data class DataDTO(
        @SerializedName("linkToken")
        val linkToken: String?,
        @SerializedName("relinkFlag")
        val relinkFlag: String?
    )
}
