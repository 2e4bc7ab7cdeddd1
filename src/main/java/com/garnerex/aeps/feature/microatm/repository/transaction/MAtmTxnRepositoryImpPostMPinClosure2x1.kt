/*
 * Wraps an MPIN submission as a suspend function object: the captured PIN, mobile number and scope
 * become a request through the repository's getMPinRequest, which is posted with session headers.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinScope
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse

import retrofit2.Response

internal class MAtmTxnRepositoryImpPostMPinClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
    private val mPin: String,
    private val mobileNumber: String,
    private val scope: MPinScope,
) : suspend () -> Response<MPinResponse> {

    override suspend fun invoke(): Response<MPinResponse> {
        // The request is built inside invoke, so each call rebuilds it from the same captured
        // values.
        return repository.apiService.postMPin(
            repository.getSessionHeaderMap(),
            mpinRequest = repository.getMPinRequest(mobileNumber, mPin, scope)
        )
    }
}
