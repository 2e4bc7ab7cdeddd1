/*
 * Runs the micro-ATM transaction calls against the server and keeps the shared transaction record
 * up to date as results arrive. Each public call wraps a request in safeApiCall and returns it as
 * a cold Flow, so nothing is sent until a collector starts it. The shared state lives in
 * MAtmTxnDataSingelton. postMPin writes a fresh requestId there, and postTxn reads the terminal,
 * request, type, card and amount fields to build a salted hash. handleEnquiryResponse turns each
 * server status into a TxnState, and enquiry polls the server recursively until the status stops
 * being pending or the retry count runs out.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.request.txn.SMSRequest
import com.garnerex.aeps.feature.microatm.modal.request.updatereceipt.UpdateReceiptReq
import com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal.ValidateCustResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import com.garnerex.retailer.core.Keys

import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MAtmTxnRepositoryImp : BaseMAtmRepo(), MAtmTxnRepository {

    /**
     * Emits a single result, and because there is no flowOn, the call runs in the collector's
     * coroutine context.
     */
    override suspend fun checkCustomerBlackListStatus(
        mobileNumber: String
    ): Flow<MAtmResult<ValidateCustResponse>> = flow {
        emit(safeApiCall(MAtmTxnRepositoryImpCheckCustomerBlackListStatusClosure2x1(this@MAtmTxnRepositoryImp, mobileNumber)))
    }

    /**
     * Puts the mobile number into userId; the scope built in postMPin carries the request id,
     * IMEI, terminal id and amount.
     */
    internal fun getMPinRequest(mobileNumber: String, mPin: String, scope: MPinScope) =
        MPinRequest(userId = mobileNumber, mpin = mPin, scope = scope)

    override suspend fun getTerminalDetails(): Flow<MAtmResult<TerminalDetailResponse>> = flow {
        emit(
            safeApiCall(MAtmTxnRepositoryImpGetTerminalDetailsClosure2x1(this@MAtmTxnRepositoryImp))
        )
    }.flowOn(coroutineDispatcherProvider.io)

    override suspend fun postTxn(token: String): Flow<MAtmResult<TxnResponse>> {

        // The salt key is chosen once, when postTxn is called rather than when the flow is
        // collected: the production key if APBLibApp reports production, otherwise the SIT key.
        val key = if (APBLibApp.isProduction())
            Keys.matmProductionSaltKey()
        else
            Keys.matmSitSaltKey()

        return flow {
            // Each !! throws a NullPointerException inside the flow, at collection time, if that
            // field was never filled; postMPin is one place that writes requestId.
            val hash =
                generateHash(
                    MAtmTxnDataSingelton.getInstance().terminalId!!,
                    MAtmTxnDataSingelton.getInstance().requestId!!,
                    MAtmTxnDataSingelton.getInstance().txnTypeServer!!,
                    MAtmTxnDataSingelton.getInstance().maskCardNo!!,
                    MAtmTxnDataSingelton.getInstance().amount,
                    key
                )

            val headerMap = getTransactionHeaderMap(MAtmTxnDataSingelton.getInstance().requestId!!, hash, token)

            // PROGRESS holds while the request is in flight. handleEnquiryResponse then overwrites
            // it from the result, but leaves PROGRESS when a Success has null meta or a status
            // outside 0 to 4.
            MAtmTxnDataSingelton.getInstance().txnState = TxnState.PROGRESS

            val response = safeApiCall(MAtmTxnRepositoryImpPostTxnResponseClosure2x1(this@MAtmTxnRepositoryImp, headerMap))
            // The state is updated before emit, so the collector already sees the new txnState
            // when it receives the response.
            handleEnquiryResponse(response)
            emit(response)
        }.flowOn(coroutineDispatcherProvider.io)

    }

    override suspend fun enquiryData(count: Int): Flow<MAtmResult<TxnResponse>> {
        val key = if (APBLibApp.isProduction())
            Keys.matmProductionSaltKey()
        else
            Keys.matmSitSaltKey()
        // Unlike postTxn, this flow has no flowOn, so it runs in the collector's context.
        return flow {
            val hash =
                generateHash(
                    MAtmTxnDataSingelton.getInstance().terminalId!!,
                    MAtmTxnDataSingelton.getInstance().requestId!!,
                    MAtmTxnDataSingelton.getInstance().txnTypeServer!!,
                    MAtmTxnDataSingelton.getInstance().maskCardNo!!,
                    MAtmTxnDataSingelton.getInstance().amount,
                    key
                )
            getTransactionHeaderMap(
                MAtmTxnDataSingelton.getInstance().requestId!!,
                hash
            )
            emit(safeApiCall(MAtmTxnRepositoryImpEnquiryDataClosure2x1(this@MAtmTxnRepositoryImp)))
        }
    }

    /**
     * Returns a plain result rather than a Flow and calls itself with count + 1 after each wait,
     * so the count passed in decides how many polls remain. Starting at 0 against a server that
     * keeps reporting status 2, calls are made with count 0 to 31, with a 1 s pause between each,
     * about 31 s in all. If every call fails, the pauses are 10 s each, about 310 s, and the
     * result at count 31 is returned as it is.
     */
    override suspend fun enquiry(
        headerMap: Map<String, String>, requestId: String, count: Int
    ): MAtmResult<TxnResponse> {
        val response = safeApiCall { apiService.enquireAboutTransaction(getSessionHeaderMap(), requestId) }
        // Enquires again while the transaction is pending or the call failed, for up to 30 retries
        return if (count <= 30) {
            // Every polled response updates txnState, so a transaction shows PENDING while polling
            // goes on.
            handleEnquiryResponse(response)
            when (response) {
                is MAtmResult.Success -> {
                    // Only status 2 keeps polling; statuses 0, 1, 3, 4 or any other, or a null
                    // meta, end the loop with this response.
                    if (response.data?.meta != null && response.data.meta?.status == 2) {
                        delay((1000).toLong())
                        enquiry(headerMap, requestId, count + 1)
                    } else {
                        response
                    }
                }

                is MAtmResult.Error -> {
                    delay((10000).toLong())
                    enquiry(headerMap, requestId, count + 1)
                }

                else -> {
                    // Any result that is neither Success nor Error is returned at once, without a
                    // retry.
                    response
                }
            }
        } else {
            // Past the limit, the last response still sets the state, so a final Error leaves
            // SALE_FAILED and a final status 2 leaves PENDING.
            handleEnquiryResponse(response)
            response
        }
    }

    /**
     * Status 2 maps to PENDING, 1 to SALE_FAILED, and 0, 3 and 4 to SALE_SUCCESS. A Success with
     * null meta or another status, or a result that is neither Success nor Error, leaves txnState
     * unchanged.
     */
    private fun handleEnquiryResponse(mAtmResult: MAtmResult<TxnResponse>) {
        if (mAtmResult is MAtmResult.Success) {
            if (mAtmResult.data?.meta != null && mAtmResult.data.meta?.status == 2) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.PENDING
            } else if (mAtmResult.data?.meta != null && mAtmResult.data.meta?.status == 1) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
            } else if (mAtmResult.data?.meta != null && mAtmResult.data.meta?.status == 3) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
            } else if (mAtmResult.data?.meta != null && mAtmResult.data.meta?.status == 4) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
            } else if (mAtmResult.data?.meta != null && mAtmResult.data.meta?.status == 0) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
            }
        } else if (mAtmResult is MAtmResult.Error) {
            MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
        }
    }

    override suspend fun postMPin(
        mPin: String, mobileNumber: String
    ): Flow<MAtmResult<MPinResponse>> {
        return flow {
            // Each collection creates a new request id and overwrites the one in the singleton, so
            // later postTxn hashes use the id from the most recent MPIN call.
            val txnRequestId = UUID.randomUUID().toString()
            MAtmTxnDataSingelton.getInstance().requestId = txnRequestId
            // The IMEI is read from shared preferences under the key "imei"; terminalId must
            // already be set, or the !! throws.
            val scope =
                MPinScope(
                    txnRequestId,
                    APBSharedPrefrenceUtil.getString("imei", ""),
                    MAtmTxnDataSingelton.getInstance().terminalId!!,
                    MAtmTxnDataSingelton.getInstance().amount
                )
            emit(safeApiCall(MAtmTxnRepositoryImpPostMPinClosure2x1(this@MAtmTxnRepositoryImp, mPin, mobileNumber, scope)))
        }.flowOn(coroutineDispatcherProvider.io)
    }

    override suspend fun postSendSMS(requestId: String): Flow<MAtmResult<PrintReceiptResponse>> =
        flow {
            emit(safeApiCall(MAtmTxnRepositoryImpPostSendSMSClosure2x1(this@MAtmTxnRepositoryImp, requestId)))
        }.flowOn(coroutineDispatcherProvider.io)

    internal fun getSMSRequest(requestId: String) = SMSRequest(requestId = requestId)

    override suspend fun updateReceipt(
        count: Int, agentId: String
    ): Flow<MAtmResult<TxnResponse>> = flow {
        // This id is fresh on every collection and, unlike the one from postMPin, is not stored in
        // the singleton.
        val requestId = UUID.randomUUID().toString()
        emit(safeApiCall(MAtmTxnRepositoryImpUpdateReceiptClosure2x1(this@MAtmTxnRepositoryImp, requestId, agentId)))
    }.flowOn(coroutineDispatcherProvider.io)

    /**
     * Requires code, additionalMessage and orgRequestId on the singleton to be non-null; any null
     * throws a NullPointerException while the request is being built.
     */
    internal fun getUpdateReceipt(requestId: String, imeiNumber: String): UpdateReceiptReq {
        val txnData = MAtmTxnDataSingelton.getInstance()
        // Falls back to an empty string when emvChipData is null, so the request never carries
        // null chip data.
        val chipData =
            txnData.emvChipData?.let { txnData.emvChipData ?: "" }
                ?: run { "" }
        return if (txnData.txnState == TxnState.SALE_SUCCESS) {
            UpdateReceiptReq(
                txnData.code!!,
                txnData.additionalMessage!!,
                chipData,
                txnData.orgRequestId!!,
                requestId,
                MAtmUtils.getClientId(),
                imeiNumber
            )
        } else {
            UpdateReceiptReq(
                txnData.code!!,
                txnData.additionalMessage!!,
                chipData,
                txnData.orgRequestId!!,
                requestId,
                MAtmUtils.getClientId(),
                imeiNumber
            )
        }
    }

    private fun removeHasFromMap(params: MutableMap<String, String?>) {
        val iterator = params.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key == "Hash") {
                iterator.remove()
                break
            }
        }
    }
}
