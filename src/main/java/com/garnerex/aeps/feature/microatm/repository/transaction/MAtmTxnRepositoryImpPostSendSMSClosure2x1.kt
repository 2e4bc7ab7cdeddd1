/*
 * Wraps a send-SMS call as a suspend function object: the repository builds the SMS body from the
 * captured request id and posts it with session headers.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse

import java.util.UUID

import retrofit2.Response

internal class MAtmTxnRepositoryImpPostSendSMSClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
    private val requestId: String,
) : suspend () -> Response<PrintReceiptResponse> {

    /**
     * Each invoke draws a new UUID, so retries send different header ids while the body keeps the
     * same requestId.
     */
    override suspend fun invoke(): Response<PrintReceiptResponse> {
        // Headers carry a fresh random id rather than the SMS request id
        val headerMap = repository.getSessionHeaderMap(UUID.randomUUID().toString())
        return repository.apiService.postSendSMS(
            headerMap = headerMap,
            repository.getSMSRequest(requestId)
        )
    }
}
