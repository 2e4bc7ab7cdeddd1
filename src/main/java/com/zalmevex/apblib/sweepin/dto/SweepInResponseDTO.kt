package com.zalmevex.apblib.sweepin.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Sweep-In Response DTO.
 *
 * Successful response data contains the sweep-in transaction ID.
 */
class SweepInResponseDTO : CommonResponseDTO<SweepInResponseDTO.DataDTO>() {

    /**
     * Response data model.
     */
    data class DataDTO(
        /**
         * Sweep-in transaction id.
         */
        @SerializedName("tranId")
        val transId: String
    )
}
