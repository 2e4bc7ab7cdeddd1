/*
 * Wraps either a CHCProductResponseDto or a VolleyError in APBCommonResponse, typed on its nested
 * DataDTO, so one object carries either outcome.
 */
package com.zalmevex.apblib.vehicleinsurance.response

import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.vehicleinsurance.dto.CHCProductResponseDto
import com.android.volley.VolleyError

class CHCProductListResponse : APBCommonResponse<CHCProductResponseDto.DataDTO> {
    constructor(response: CHCProductResponseDto) : super(response) {}
    constructor(error: VolleyError) : super(error) {}
}
