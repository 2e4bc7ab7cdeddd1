/*
 * Gson maps the reply's data and meta keys onto these fields.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

data class CheckSurakshaEligibilityResponse(
    var data: Data,
    var meta: Meta
)
