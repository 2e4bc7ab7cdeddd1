/*
 * Payment hub result, built from either a Volley error or the parsed payment hub DTO, and typed to
 * that DTO's Data.
 */
package com.zalmevex.apblib.apy.response

import com.zalmevex.apblib.apy.dto.PaymentHubResponseDto
import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class PaymentHubResponse : APBCommonResponse<PaymentHubResponseDto.Data> {
    constructor(error: VolleyError) : super(error)
    constructor(response: PaymentHubResponseDto) : super(response)

}
