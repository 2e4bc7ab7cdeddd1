/*
 * Transaction history response whose payload from the shared base class holds column names and
 * records.
 */
package com.garnerex.utilities.feature.refund.dto

import com.zalmevex.apblib.dto.CommonResponseDTO

class GetTxnHistoryResponseDto : CommonResponseDTO<GetTxnHistoryResponseDto.DataDTO>() {

    data class DataDTO(
        val columns: List<String>,
        val records: List<Record>
    )
}
