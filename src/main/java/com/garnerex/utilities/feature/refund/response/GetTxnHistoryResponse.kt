/*
 * Carries either the history data DTO or a Volley error into the shared common response type,
 * depending on which constructor is used.
 */
package com.garnerex.utilities.feature.refund.response

import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError
import com.garnerex.utilities.feature.refund.dto.GetTxnHistoryResponseDto

class GetTxnHistoryResponse : APBCommonResponse<GetTxnHistoryResponseDto.DataDTO> {
    constructor(dto: GetTxnHistoryResponseDto?) : super(dto)
    constructor(e: VolleyError?) : super(e)
}
