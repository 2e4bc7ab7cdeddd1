/*
 * Response whose DataDTO maps each string key under "Relation" to a limit pair, given as the type
 * argument of CommonResponseDTO.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RelationDataResponse : CommonResponseDTO<RelationDataResponse.DataDTO>() {

    data class DataDTO(
        @SerializedName("Relation")
        val Relation: Map<String, TransactionLimit>
    )

    /**
     * This nested class shadows the package-level TransactionLimit, so DataDTO's map uses it and
     * the two types are not interchangeable.
     */
    data class TransactionLimit(
        @SerializedName("txnLimit")
        val txnLimit: String,
        @SerializedName("yearlyLimit")
        val yearlyLimit: String
    )
}
