/*
 * Loads a retailer's last seven purchases and publishes the result through the AtomicReference
 * passed in at construction. The call runs inside the repository's doNetworkCall wrapper. Its
 * NetworkResponse becomes either a success holding the response body or an error holding a message
 * and code. Any earlier value in the reference is overwritten when invoke completes.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteLastSevenPurchaseClosure2(
    private val value: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val requestVo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.fetchLastSevenPurchases(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(requestVo)
            )
        }

        value.set(
            when (response) {
                is NetworkResponse.Success -> {
                    // The body is passed on unchecked, so a null body still yields a success
                    // resource.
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
                    // Failure has no error response, so only the message and code reach the error
                    // resource.
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                }
            }
        )
    }
}
