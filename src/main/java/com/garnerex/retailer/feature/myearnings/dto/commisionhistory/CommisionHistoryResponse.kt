package com.garnerex.retailer.feature.myearnings.dto.commisionhistory

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

/**
 * One page of the retailer's commission history: the transactions (content), the page asked for
 * and the number of transactions over all pages.
 */
class CommisionHistoryResponse : CommonResponseDTO<CommisionHistoryResponse.DataDTO>() {

    data class DataDTO(
        @SerializedName("commisssionHistory")
        val commisssionHistory: CommissionHistory
    )

    data class CommissionHistory(
        @SerializedName("content")
        val content: List<Content>,
        @SerializedName("pageable")
        val pageable: Pageable?,
        @SerializedName("totalElements")
        val totalElements: Int
    )
}
