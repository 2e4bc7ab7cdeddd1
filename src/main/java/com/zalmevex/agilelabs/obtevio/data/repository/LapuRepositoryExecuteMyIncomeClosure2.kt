/*
 * Fetches income data by serialising a RetailerRequestVo into a JSON body and posting it through
 * the repository's API service inside doNetworkCall. Each of the three NetworkResponse outcomes
 * becomes a ResponseResource success or error value in the shared AtomicReference, which is the
 * only way this Unit-returning suspend function hands back its result.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteMyIncomeClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = repository.doNetworkCall {
            repository.networkModule.apiService!!.fetchMyIncome(
                headerMap = RetrofitNetworkUtils.buildHeaders(),
                body = RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }) {
            is NetworkResponse.Success -> {
                // Retrofit's body() can be null even for a successful response, and it is passed
                // to success unchanged.
                resultRef.set(ResponseResource.success(result.response.body()))
            }
            is NetworkResponse.Error -> {
                resultRef.set(
                    ResponseResource.error(
                        result.msg,
                        result.errResponse,
                        result.errorCode
                    )
                )
            }
            is NetworkResponse.Failure -> resultRef.set(ResponseResource.error<Any>(result.msg, result.errorCode))
        }
    }
}
