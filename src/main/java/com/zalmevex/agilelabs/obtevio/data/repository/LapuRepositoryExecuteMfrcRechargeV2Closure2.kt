/*
 * Posts a JSON body to a fixed recharge endpoint through the repository's Retrofit service,
 * wrapped in doNetworkCall. The outcome is mapped to a ResponseResource and written into the
 * caller's AtomicReference, since invoke returns nothing and resultRef holds the value only once
 * invoke has finished.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteMfrcRechargeV2Closure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val json: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = repository.doNetworkCall {
            // apiService must be set before invoke runs, or the !! operator throws
            // NullPointerException. Headers are built with the flag true, unlike the parameterless
            // buildHeaders calls in the sibling closures.
            repository.networkModule.apiService!!.postRechargeToUrlTwo(
                url = "https://mrec.retailer.example:8443/mitra/fiscal/recharge/mfrc/block",
                headerMap = RetrofitNetworkUtils.buildHeaders(true),
                body = json
            )
        }) {
            is NetworkResponse.Success -> {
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
