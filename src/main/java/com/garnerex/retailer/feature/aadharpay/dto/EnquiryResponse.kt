/*
 * Enquiry reply wrapped in CommonResponseDTO; its DataDTO echoes the request's appId and
 * accountAkId alongside an accountValidation flag, filled by Gson from matching JSON keys.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class EnquiryResponse : CommonResponseDTO<EnquiryResponse.DataDTO>() {

    data class DataDTO(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("accountAkId")
        val accountAkId: String,
        @SerializedName("accountValidation")
        val accountValidation: Boolean
    )
}
