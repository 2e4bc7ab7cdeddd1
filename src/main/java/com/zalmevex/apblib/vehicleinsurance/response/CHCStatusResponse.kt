/*
 * Wraps either a CHCStatusResponseDto or a VolleyError in APBCommonResponse, typed on its nested
 * DataDTO, so callers handle one result type.
 */
package com.zalmevex.apblib.vehicleinsurance.response

import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.vehicleinsurance.dto.CHCStatusResponseDto
import com.android.volley.VolleyError

class CHCStatusResponse : APBCommonResponse<CHCStatusResponseDto.DataDTO> {
    constructor(response: CHCStatusResponseDto) : super(response) {}
    constructor(error: VolleyError) : super(error) {}
}
