/*
 * Wraps a payment initiation outcome, built from either the parsed body with its Data payload or a
 * Volley error.
 */
package com.zalmevex.apblib.pmsby.response

import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class PmsbyPayHubResponse : APBCommonResponse<PmsbYPayHubResponseDto.Data> {

    constructor(response: PmsbYPayHubResponseDto) : super(response)

    constructor(error: VolleyError) : super(error)
}
