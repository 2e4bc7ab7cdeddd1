/*
 * Declares the micro-ATM transaction operations on top of TerminalDetailsRepo: enquiry, posting a
 * transaction, SMS, blacklist check, receipt update and MPIN posting. Every method but enquiry
 * returns a Flow of MAtmResult, while enquiry returns a single MAtmResult.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal.ValidateCustResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.TerminalDetailsRepo
import kotlinx.coroutines.flow.Flow

interface MAtmTxnRepository: TerminalDetailsRepo {


    suspend fun enquiryData(count: Int = 1): Flow<MAtmResult<TxnResponse>>

    suspend fun postSendSMS(mobileNumber: String): Flow<MAtmResult<PrintReceiptResponse>>

    suspend fun postTxn(txnRequest: String): Flow<MAtmResult<TxnResponse>>

    suspend fun checkCustomerBlackListStatus(mobileNumber: String): Flow<MAtmResult<ValidateCustResponse>>

    suspend fun updateReceipt(transactionId: Int = 1, receipt : String): Flow<MAtmResult<TxnResponse>>

    /**
     * Unlike enquiryData, the caller passes in the session header map and the transaction id, and
     * the result comes back directly instead of as a flow.
     */
    suspend fun enquiry(
        sessionHeaderMap: Map<String, String>,
        transactionId: String,
        count: Int = 1
    ): MAtmResult<TxnResponse>


    suspend fun postMPin(mpin: String, sessionKey: String): Flow<MAtmResult<MPinResponse>>
}
