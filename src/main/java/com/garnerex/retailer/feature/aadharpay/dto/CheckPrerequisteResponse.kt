/*
 * Holds the prerequisite-check reply: the shared CommonResponseDTO wrapper carries a DataDTO whose
 * four fields Gson fills by JSON key.
 */
package com.garnerex.retailer.feature.aadharpay.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class CheckPrerequisteResponse : CommonResponseDTO<CheckPrerequisteResponse.DataDTO>() {

    /**
     * Each Boolean reports one check's outcome for the application named by appId.
     */
    data class DataDTO(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("eligibilityCheck")
        val eligibilityCheck: Boolean,
        @SerializedName("panCheckSuccess")
        val panCheckSuccess: Boolean,
        @SerializedName("merDedupeCheckSuccess")
        val merDedupeCheckSuccess: Boolean,
    )
}
