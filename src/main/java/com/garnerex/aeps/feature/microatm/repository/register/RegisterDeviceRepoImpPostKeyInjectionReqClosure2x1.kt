/*
 * Wraps a key injection request as a suspend function with no arguments. Each call builds session
 * headers from the shared transaction request id and the stored token, then posts the request
 * through the repository's API service.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import retrofit2.Response

internal class RegisterDeviceRepoImpPostKeyInjectionReqClosure2x1(
    private val repo: RegisterDeviceRepoImp,
    private val sessionToken: String,
    private val request: KeyInjectionRequest
) : suspend () -> Response<KeyInjectionResponse> {

    override suspend fun invoke(): Response<KeyInjectionResponse> {
        // The request id is read from the singleton on every call, not when the closure is built.
        // A null id throws here, before any headers are built or anything is sent.
        val requestId = MAtmTxnDataSingelton.getInstance().requestId!!
        val hMap = repo.getSessionHeaderMap(requestId, sessionToken)
        return repo.apiService.postKeyInjection(hMap, request)
    }
}
