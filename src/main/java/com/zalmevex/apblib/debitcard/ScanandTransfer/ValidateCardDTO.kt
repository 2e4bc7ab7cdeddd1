/*
 * Request body for card validation, serialized to JSON by ValidateCardTask.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

data class ValidateCardDTO(
    val feSessionId: String,
    val channel: String,
    val cardProxyNumber: String,
)
