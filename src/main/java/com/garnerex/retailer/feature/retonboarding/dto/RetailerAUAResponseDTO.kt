/*
 * Models a response whose payload, typed through CommonResponseDTO, holds status fields and tokens
 * that Gson maps from JSON.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetailerAUAResponseDTO: CommonResponseDTO<RetailerAUAResponseDTO.DataDTO>() {

    /**
     * metaToken is the only mutable field and has no SerializedName, so its JSON key follows
     * Gson's field naming policy.
     */
    data class DataDTO(
        @SerializedName("statusCode")
        val statusCode: String,
        @SerializedName("statusDescription")
        val statusDescription: String,
        @SerializedName("responseCode")
        val responseCode: String,
        @SerializedName("uidToken")
        val uidToken: String,
        var metaToken: String
    )
}
