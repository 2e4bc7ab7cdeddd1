/*
 * Wraps a fulfillment lookup outcome in the shared response type, built from either a parsed body
 * with a DataBeans payload or a Volley error.
 */
package com.zalmevex.apblib.pmsby.response

import com.zalmevex.apblib.pmsby.dto.CommonFulfillmentResponseDto
import com.zalmevex.apblib.response.APBCommonResponse
import com.android.volley.VolleyError

class CommonFulFillmentResponse : APBCommonResponse<CommonFulfillmentResponseDto.DataBeans> {

    constructor(response: CommonFulfillmentResponseDto) : super(response)

    constructor(error: VolleyError) : super(error)
}
