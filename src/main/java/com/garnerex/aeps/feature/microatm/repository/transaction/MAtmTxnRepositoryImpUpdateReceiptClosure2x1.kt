/*
 * Wraps a receipt update as a suspend function object that posts the body from getUpdateReceipt,
 * built from requestId and agentId, with session headers.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse

import retrofit2.Response

internal class MAtmTxnRepositoryImpUpdateReceiptClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
    private val requestId: String,
    private val agentId: String,
) : suspend () -> Response<TxnResponse> {

    override suspend fun invoke(): Response<TxnResponse> {

        // The same requestId goes into both the session headers and the body, unlike the SMS call,
        // which uses a fresh id for its headers.
        return repository.apiService.postUpdateReceipt(
            headerMap = repository.getSessionHeaderMap(requestId),
            updateReceiptReq = repository.getUpdateReceipt(
                requestId,
                agentId
            )
        )
    }
}
