/*
 * Sends a payment-status poll for a recharge and stores the outcome in a shared AtomicReference
 * instead of returning it. The caller supplies the reference and the JSON body, runs this suspend
 * function, and then reads the reference. Each completed call sets it once, from one of three
 * response kinds.
 */
package com.zalmevex.agilelabs.obtevio.recharge.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class RechargeRepositoryFetchRechargePaymentStatusClosure2(
    val resultRef: AtomicReference<ResponseResource<BaseResponse<RechargePaymentStatusResponse>>?>,
    val repository: RechargeRepository,
    val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The API call runs inside doNetworkCall, which hands back a NetworkResponse; the !!
        // throws if apiService is null.
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.pollPaymentStatus(
                RetrofitNetworkUtils.buildHeaders(),
                jsonObject
            )
        }
        when (response) {
            is NetworkResponse.Success -> {
                resultRef.set(ResponseResource.Companion.success(response.response.body()))
            }
            is NetworkResponse.Error -> {
                // For a server error, the message comes from the error body's status, and that
                // body is also kept as the typed payload.
                resultRef.set(ResponseResource.Companion.error(
                    response.errResponse?.status?.message,
                    response.errResponse as BaseResponse<RechargePaymentStatusResponse>?,
                    response.errorCode
                ))
            }
            is NetworkResponse.Failure -> {
                resultRef.set(ResponseResource.Companion.error(response.msg, response.errorCode))
            }
        }
    }

}
