/*
 * Holds a receipt update linked to an earlier transaction by orgTransactionRequestId; only
 * description is optional.
 */
package com.garnerex.aeps.feature.microatm.modal.request.updatereceipt

data class UpdateReceiptReq (
    val code: String,
    val description: String? = null,
    val emvChipData: String,
    val orgTransactionRequestId: String,
    val requestId: String,
    val partnerId: String,
    val agentId: String
)
