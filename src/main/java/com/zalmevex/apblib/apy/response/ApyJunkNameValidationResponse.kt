/*
 * Junk-name validation result, built from either a Volley error or the parsed response DTO, and
 * typed to that DTO's Data.
 */
package com.zalmevex.apblib.apy.response

import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto
import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class ApyJunkNameValidationResponse : APBCommonResponse<ApyJunkNameValidationResponseDto.Data> {
    constructor(error: VolleyError) : super(error)
    constructor(response: ApyJunkNameValidationResponseDto) : super(response)

}
