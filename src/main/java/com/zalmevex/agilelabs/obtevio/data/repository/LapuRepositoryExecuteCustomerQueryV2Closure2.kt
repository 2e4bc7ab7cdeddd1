/*
 * Calls the V2 customer-query endpoint and records the outcome in a shared AtomicReference. The
 * request body is built from vo, the call runs through doNetworkCall, and the NetworkResponse is
 * converted into a ResponseResource for the caller to read after invoke returns.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * The caller keeps its own handle on response and reads the outcome there.
 */
internal class LapuRepositoryExecuteCustomerQueryV2Closure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // doNetworkCall receives the Retrofit call as a lambda, which runs inside it.
        val res = repository.doNetworkCall {
            // A null apiService makes !! throw, so nothing is written to response.
            repository.networkModule.apiService!!.searchCustomerQueryV2(RetrofitNetworkUtils.buildRequestParams(),
                RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }
        // Failure drops any error payload and keeps only msg and errorCode.
        when (res) {
            is NetworkResponse.Success<*> -> response.set(ResponseResource.success(res.response.body()))
            is NetworkResponse.Error -> response.set(ResponseResource.error(res.msg, res.errResponse, res.errorCode))
            is NetworkResponse.Failure -> response.set(ResponseResource.error<Any>(res.msg, res.errorCode))
        }
    }
}
