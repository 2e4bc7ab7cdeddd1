/*
 * Groups session id, msisdn and bene source; none may be null.
 */
package com.zalmevex.apblib.sendmoney.dto

data class FetchBeneRequestDTO(
    val feSessionId: String,
    val msisdn: String,
    val beneSource: String,
)
