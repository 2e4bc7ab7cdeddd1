/*
 * Request fields for fetching card config: feSessionId and channel, both required strings.
 */
package com.zalmevex.apblib.debitcard.dto.Config

data class CardConfigReqDTO(
    val feSessionId: String,
    val channel: String

)
