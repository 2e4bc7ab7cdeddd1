/*
 * Extends CommonResponseDTO with DataDTO as its payload type, holding two JSON lists of
 * TransactionSummary rows.
 */
package com.garnerex.retailer.feature.myearnings.dto.summary

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class TransactionSummaryResponse : CommonResponseDTO<TransactionSummaryResponse.DataDTO>() {


    /**
     * Both lists default to empty when DataDTO is constructed in Kotlin.
     */
    data class DataDTO(
        @SerializedName("transactionSummaryList")
        val summary: List<TransactionSummary> = listOf(),
        @SerializedName("transactionEvaluationList")
        val summaryEvaluation: List<TransactionSummary> = listOf()
        )
}
