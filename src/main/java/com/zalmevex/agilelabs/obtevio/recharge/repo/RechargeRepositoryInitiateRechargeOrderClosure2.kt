/*
 * Starts a recharge payment order by posting the given JSON body with freshly built headers. The
 * result goes into a caller-owned AtomicReference rather than being returned. Success, server
 * error and failure each map to a ResponseResource, so the caller reads the reference once this
 * suspend function finishes.
 */
package com.zalmevex.agilelabs.obtevio.recharge.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class RechargeRepositoryInitiateRechargeOrderClosure2(
    val resultRef: AtomicReference<ResponseResource<BaseResponse<InitiateRechargeOrderResponse>>?>,
    val repository: RechargeRepository,
    val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The !! throws before any request is sent if the network module has no apiService.
            repository.networkModule.apiService!!.initiatePayment(
                RetrofitNetworkUtils.buildHeaders(),
                jsonObject
            )
        }
        when (response) {
            is NetworkResponse.Success -> {
                resultRef.set(ResponseResource.Companion.success(response.response.body()))
            }
            is NetworkResponse.Error -> {
                resultRef.set(ResponseResource.Companion.error(
                    response.errResponse?.status?.message,
                    response.errResponse as BaseResponse<InitiateRechargeOrderResponse>?,
                    response.errorCode
                ))
            }
            is NetworkResponse.Failure -> {
                // This is a failure with no server error body, so only the message and the error
                // code are recorded.
                resultRef.set(ResponseResource.Companion.error(response.msg, response.errorCode))
            }
        }
    }

}
