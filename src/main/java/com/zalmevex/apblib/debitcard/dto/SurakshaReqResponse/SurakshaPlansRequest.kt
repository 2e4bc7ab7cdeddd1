/*
 * Groups five mutable strings identifying a plans request's customer and session.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

data class SurakshaPlansRequest(
    var requestId: String,
    var customerId: String,
    var feSessionId: String,
    var channel: String,
    var appVersion: String
)
