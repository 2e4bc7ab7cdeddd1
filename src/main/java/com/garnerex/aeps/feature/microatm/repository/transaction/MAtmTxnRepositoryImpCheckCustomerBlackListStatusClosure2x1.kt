/*
 * Wraps a customer blacklist-status check as a suspend function object: each invoke builds a
 * ValidateCustReq from the captured mobile number and a new session id, then sends it through the
 * repository's apiService with session headers.
 */
package com.garnerex.aeps.feature.microatm.repository.transaction

import com.garnerex.aeps.feature.microatm.modal.request.cashwithdrawal.ValidateCustReq
import com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal.ValidateCustResponse

import java.util.UUID

import retrofit2.Response

internal class MAtmTxnRepositoryImpCheckCustomerBlackListStatusClosure2x1(
    private val repository: MAtmTxnRepositoryImp,
    private val mobileNumber: String,
) : suspend () -> Response<ValidateCustResponse> {

    override suspend fun invoke(): Response<ValidateCustResponse> {
        // A new random UUID is made on every invoke, so repeated calls send different feSessionId
        // values for the same number.
        val req = ValidateCustReq(
            mobileNo = mobileNumber,
            feSessionId = UUID.randomUUID().toString())
        return repository.apiService.checkCustomerBlackListStatus(repository.getSessionHeaderMap(), req)
    }
}
