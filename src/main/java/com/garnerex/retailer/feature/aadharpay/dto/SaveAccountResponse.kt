/*
 * Typed response whose payload type is DataDTO, supplied as the type argument to the generic
 * CommonResponseDTO base.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class SaveAccountResponse : CommonResponseDTO<SaveAccountResponse.DataDTO>() {
    /**
     * Payload carrying appId back with accountAkId and the accountValidation flag, each read by
     * its annotated key.
     */
    data class DataDTO(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("accountAkId")
        val accountAkId: String,
        @SerializedName("accountValidation")
        val accountValidation: Boolean
    )
}
