/*
 * Holds one SIM card's number, operator, title, MCC, MNC, ICCID, subscription ID and logo, all as
 * strings.
 */
package com.garnerex.core.simbinding

data class FinalSimCardInfo(
    val id: String,
    val mobileNumber: String,
    val operatorName: String,
    val simTitle: String,
    val simMcc: String,
    val simMnc: String,
    val simIccId: String,
    val subscriptionId: String,
    val logo: String
)
