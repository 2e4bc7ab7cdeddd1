package com.garnerex.retailer.feature.bcagent.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * Extends CommonResponseDTO with DataDTO as its type argument.
 */
class BCAgentVisitorResponseDTO : CommonResponseDTO<BCAgentVisitorResponseDTO.DataDTO>() {
    /**
     * The JSON key totalPages fills totalRecord, and bcVisitorResponseDTO fills the list of
     * AgentVisitorResult records.
     */
    data class DataDTO(
        @SerializedName("totalPages")
        val totalRecord: Int,
        @SerializedName("bcVisitorResponseDTO")
        val visitorresult: ArrayList<AgentVisitorResult>
    )
}
