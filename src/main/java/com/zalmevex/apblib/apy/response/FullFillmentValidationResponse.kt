/*
 * Fulfillment status result, built from either a Volley error or the parsed response DTO, and
 * typed to that DTO's Data.
 */
package com.zalmevex.apblib.apy.response

import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto
import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class FullFillmentValidationResponse : APBCommonResponse<FullFillmentResponseDto.Data> {
    constructor(error: VolleyError) : super(error)
    constructor(response: FullFillmentResponseDto) : super(response)

}
