/*
 * Carries the details of one transaction as a flat record.
 */
package com.garnerex.aeps.feature.microatm.modal.response.txn

/**
 * All twenty-one fields are non-null with no defaults, so every one must be supplied; only amount
 * and availableBalance are numeric, while accAvailbBalance is held as a string.
 */
data class Data(
    val customerName: String,
    val createdDateTime: String,
    val maskCardNo: String,
    val agentId: String,
    val terminalId: String,
    val tranId: String,
    val partnerId: String,
    val stan: String,
    val rrn: String,
    val tranType: String,
    val shopName: String,
    val shopLocation: String,
    val agentAcctNo: String,
    val cardAcptIdenCode: String,
    val issuerBankName: String,
    val emvChipData: String,
    val responseDesc: String,
    val orgRequestId: String,
    val accAvailbBalance: String,
    val amount: Double,
    val availableBalance: Double
)
