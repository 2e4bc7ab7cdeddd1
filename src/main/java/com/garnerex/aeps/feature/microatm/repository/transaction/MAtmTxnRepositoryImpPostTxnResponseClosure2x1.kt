/*
 * Wraps a sale post as a suspend function object: the caller supplies the header map, and the body
 * is converted from the MAtmTxnDataSingelton instance by toTxnRequest when invoke runs.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.extension.toTxnRequest

import retrofit2.Response

internal class MAtmTxnRepositoryImpPostTxnResponseClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
    private val header: Map<String, String>,
) : suspend () -> Response<TxnResponse> {

    override suspend fun invoke(): Response<TxnResponse> {
        // Because the body is read during invoke, it reflects the singleton's state at that
        // moment, not when this object was built.
        return repository.apiService.postSale(
            headerMap = header,
            txnRequest = MAtmTxnDataSingelton.getInstance().toTxnRequest()
        )
    }
}
