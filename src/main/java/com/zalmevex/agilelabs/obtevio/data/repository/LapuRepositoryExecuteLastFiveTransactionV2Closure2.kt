/*
 * Follows the same flow as the last-five closure, but against the V2 endpoint. Headers and a JSON
 * body built from the request object go through doNetworkCall, and the NetworkResponse is turned
 * into a ResponseResource stored in the shared reference. Nothing is returned, so the caller
 * learns the outcome only by reading the reference after invoke finishes.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteLastFiveTransactionV2Closure2(
    private val value: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val requestVo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The body is built from requestVo when invoke runs, not when the closure is
            // constructed.
            repository.networkModule.apiService!!.fetchLastFiveTxnsV2(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(requestVo)
            )
        }

        value.set(
            when (response) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    // Error carries the server's error response along with a message and code, so
                    // the three-argument overload is used; Failure below has no such payload.
                    ResponseResource.error(
                        response.msg,
                        response.errResponse,
                        response.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                }
            }
        )
    }
}
