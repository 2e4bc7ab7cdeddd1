/*
 * Each call to this suspend function builds default session headers, wraps the stored request id
 * in an activation request and sends it to the activate endpoint.
 */
package com.garnerex.aeps.feature.microatm.repository.register

import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import retrofit2.Response

internal class RegisterDeviceRepoImpReActivateDeviceClosure2x1(
    private val repo: RegisterDeviceRepoImp,
    private val reqId: String
) : suspend () -> Response<TerminalDetailResponse> {

    override suspend fun invoke(): Response<TerminalDetailResponse> {
        val hMap = repo.getSessionHeaderMap()
        // The request body holds only the id given at construction, and a new request is built on
        // every call.
        val request = ActivationRequest(reqId)
        return repo.apiService.activate(hMap, request)
    }
}
