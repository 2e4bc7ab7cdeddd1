/*
 * Wraps the MPIN change call as a suspend block. The request is issued inside doNetworkCall and
 * the NetworkResponse is mapped to a ResponseResource. The single write to the shared
 * AtomicReference happens only after the call returns.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Sends the MPIN change request and stores its outcome in the shared result holder
internal class LapuRepositoryGetChangedMpinClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lambda is the suspending work handed to doNetworkCall, which returns a
        // NetworkResponse to match on rather than the Retrofit Response itself.
        val response = repository.doNetworkCall {
            // The !! throws a NullPointerException inside the lambda if apiService is null; the
            // body is built from vo by buildJsonBody, and headers are rebuilt on each call.
            repository.networkModule.apiService!!
                .changeMpin(RetrofitNetworkUtils.buildHeaders(), RetrofitNetworkUtils.buildJsonBody(vo))
        }
        // Error keeps the server's errResponse alongside the message and code, while Failure
        // passes only the message and code.
        result.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure -> ResponseResource.error(response.msg, response.errorCode)
            }
        )
    }
}
