/*
 * Payload Gson fills by property name; isEligible holds the eligibility result.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

data class Data(
    var requestId: String,
    var customerId: String,
    var isEligible: Boolean
)
