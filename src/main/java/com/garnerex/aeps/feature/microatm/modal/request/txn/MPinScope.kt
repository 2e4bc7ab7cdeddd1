/*
 * Holds the required scope values an MPinRequest carries, with the amount given as a string.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

data class MPinScope(
    val referenceId: String,
    val deviceId: String,
    val terminalId: String,
    val amount: String
)
