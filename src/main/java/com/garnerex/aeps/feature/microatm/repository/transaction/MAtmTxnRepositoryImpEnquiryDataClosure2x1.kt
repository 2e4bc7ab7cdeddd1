/*
 * Wraps a transaction enquiry as a suspend function object that calls the repository's apiService
 * with session headers and the request id held in MAtmTxnDataSingelton.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse

import retrofit2.Response

internal class MAtmTxnRepositoryImpEnquiryDataClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
) : suspend () -> Response<TxnResponse> {

    override suspend fun invoke(): Response<TxnResponse> {
        // The !! throws a NullPointerException if the singleton's requestId is still null, so a
        // request id must be set before invoke runs.
        return repository.apiService.enquireAboutTransaction(
            headerMap = repository.getSessionHeaderMap(),
            requestId = MAtmTxnDataSingelton.getInstance().requestId!!
        )
    }
}
