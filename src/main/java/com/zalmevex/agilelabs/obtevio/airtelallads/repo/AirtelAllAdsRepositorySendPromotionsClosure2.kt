/*
 * Wraps the send-promotions request as a suspending block. It passes a second closure, built from
 * the same repository and JSON body, to doNetworkCall. It then maps each of the three
 * NetworkResponse outcomes onto a ResponseResource and publishes the result in the shared
 * reference.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Runs the send-promotions network call and stores the mapped resource in [result]
internal class AirtelAllAdsRepositorySendPromotionsClosure2(
    private val result: AtomicReference<ResponseResource<BaseResponse<Any>>?>,
    private val repository: AirtelAllAdsRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Error keeps the status message, the error body and the code, while Failure has only a
        // message and a code.
        val resource = when (val response = repository.doNetworkCall(
            AirtelAllAdsRepositorySendPromotionsResultsClosure2x1(repository, jsonObject)
        )) {
            is NetworkResponse.Success ->
                ResponseResource.success(response.response.body())

            is NetworkResponse.Error ->
                ResponseResource.error(
                    response.errResponse?.status?.message,
                    response.errResponse as BaseResponse<Any>?,
                    response.errorCode
                )

            is NetworkResponse.Failure ->
                ResponseResource.error(response.msg, response.errorCode)
        }
        // The reference is written once, after mapping, so callers must read it only after invoke
        // returns.
        result.set(resource)
    }
}
