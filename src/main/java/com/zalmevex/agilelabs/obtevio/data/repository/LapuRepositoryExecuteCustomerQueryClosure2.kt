/*
 * Runs the customer-query search for the retailer in vo and writes the result into a caller-owned
 * AtomicReference. doNetworkCall wraps the Retrofit call, and the NetworkResponse it returns is
 * mapped to a success or error ResponseResource. The reference is filled only once the call has
 * returned, so readers must wait for invoke to finish.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * response is written by invoke, not read, so any value already in it is replaced.
 */
internal class LapuRepositoryExecuteCustomerQueryClosure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo,
) : suspend (CoroutineScope) -> Unit {

    /**
     * scope is accepted to match the function type and is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val res = repository.doNetworkCall {
            // Throws on a null apiService through !!, so no result is stored in that case.
            repository.networkModule.apiService!!.searchCustomerQuery(RetrofitNetworkUtils.buildRequestParams(),
                RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }
        // Each branch overwrites response; the error branches differ only in whether errResponse
        // is passed along.
        when (res) {
            is NetworkResponse.Success<*> -> response.set(ResponseResource.success(res.response.body()))
            is NetworkResponse.Error -> response.set(ResponseResource.error(res.msg, res.errResponse, res.errorCode))
            is NetworkResponse.Failure -> response.set(ResponseResource.error<Any>(res.msg, res.errorCode))
        }
    }
}
