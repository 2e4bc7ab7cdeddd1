package com.garnerex.aeps.feature.microatm.others.extension

import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.modal.request.txn.CardDetails
import com.garnerex.aeps.feature.microatm.modal.request.txn.TxnRequest
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

/**
 * Converts the [MAtmTxnData] to [TxnRequest] for server hit
 */
fun MAtmTxnData.toTxnRequest(): TxnRequest {
    // The condition code is always sent as the fixed code "00" and the partner id is the client id
    // from MAtmUtils, not from the transaction data.
    val txnRequest = TxnRequest(
        tranType = this.txnTypeServer,
        requestId = this.requestId,
        terminalDateTime = this.dateAndTime,
        amount = this.amount,
        mobileNo = this.mobileNumber,
        terminalId = this.terminalId,
        agentId = this.agentId,
        partnerId = MAtmUtils.getClientId(),
        terminalConditionCode = "00",
        cardDetails = CardDetails(this.customerName).apply {
            // Inside apply, plain names resolve to CardDetails, so the receiver label is needed to
            // read each value from the MAtmTxnData.
            serviceConditionCode = this@toTxnRequest.serviceCode
            cardNo = this@toTxnRequest.cardNo
            maskCardNo = this@toTxnRequest.maskCardNo
            entryMode = this@toTxnRequest.entryMode
            track2Data = this@toTxnRequest.track2Data
            cardExpDate = this@toTxnRequest.cardExpDate
            pinData = this@toTxnRequest.pinData
            emvChipData = this@toTxnRequest.emvChipData
            posDataCode = this@toTxnRequest.posDataCode
            cardSequenceNumber = this@toTxnRequest.cardSequenceNumber
            ksn = this@toTxnRequest.ksn
        }
    )
    return txnRequest
}
