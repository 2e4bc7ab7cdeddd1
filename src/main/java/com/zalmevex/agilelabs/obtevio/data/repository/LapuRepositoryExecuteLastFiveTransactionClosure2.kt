/*
 * Fetches a retailer's last five transactions and passes the outcome back through a shared
 * AtomicReference instead of returning it. invoke wraps the API call in the repository's
 * doNetworkCall, then maps each NetworkResponse case onto a ResponseResource. The reference is
 * written once, after the call completes, so readers see the new result only after invoke returns.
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

internal class LapuRepositoryExecuteLastFiveTransactionClosure2(
    private val value: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val requestVo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.fetchLastFiveTxns(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(requestVo)
            )
        }

        // The when is used as an expression, so it must cover every NetworkResponse subtype;
        // adding a subtype stops this from compiling until a branch is added here.
        value.set(
            when (response) {
                is NetworkResponse.Success -> {
                    // Retrofit's body() may be null, and it is stored as it is.
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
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
