/*
 * Wraps a re-key injection request as a suspend function with no arguments. Each call builds
 * session headers from the stored token alone and posts the request through the repository's API
 * service.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import retrofit2.Response

internal class RegisterDeviceRepoImpPostReKeyInjectionReqClosure2x1(
    private val repo: RegisterDeviceRepoImp,
    private val sessionToken: String,
    private val request: KeyInjectionRequest
) : suspend () -> Response<KeyInjectionResponse> {

    override suspend fun invoke(): Response<KeyInjectionResponse> {
        // Only the token is passed by name, so the other header-map parameters keep their
        // defaults. No request id is read here.
        val hMap = repo.getSessionHeaderMap(token = sessionToken)
        return repo.apiService.postReKeyInjection(hMap, request)
    }
}
