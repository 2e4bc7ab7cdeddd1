package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse

import retrofit2.Response

/**
 * Suspend function object that fetches terminal details.
 */
internal class MAtmTxnRepositoryImpGetTerminalDetailsClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
) : suspend () -> Response<TerminalDetailResponse> {

    override suspend fun invoke(): Response<TerminalDetailResponse> {
        // Uses the plain header map, not getSessionHeaderMap, so no session headers are
        // added.
        return repository.apiService.getTerminalDetails(headerMap = repository.getHeaderMap())
    }
}
