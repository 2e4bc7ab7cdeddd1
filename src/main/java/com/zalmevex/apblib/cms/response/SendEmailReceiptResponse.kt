/*
 * Email receipt reply typed on Any, built from a common response DTO or a Volley error, both
 * passed straight to APBCommonResponse.
 */
package com.zalmevex.apblib.cms.response

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class SendEmailReceiptResponse : APBCommonResponse<Any> {

    constructor(dto: CommonResponseDTO<*>?) : super(dto)

    constructor(e: VolleyError?) : super(e)

}
