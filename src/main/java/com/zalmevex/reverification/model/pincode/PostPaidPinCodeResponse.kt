/*
 * Holds success data, an optional error payload, and httpStatusCode, which stays -1 until
 * assigned.
 */
package com.zalmevex.reverification.model.pincode

data class PostPaidPinCodeResponse(
    val successResponse: PostPinCodeData?,
    var httpStatusCode: Int = -1,
    var errorResponse: BaseEslErrorResponse? = null
)
