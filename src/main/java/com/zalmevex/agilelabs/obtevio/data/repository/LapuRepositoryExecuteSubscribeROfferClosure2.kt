/*
 * Runs the R-offer subscribe request through doNetworkCall and records a ResponseResource in the
 * shared AtomicReference. The request itself is a lambda calling subscribeROfferResults, so the
 * request is only issued when doNetworkCall invokes the lambda. Each invoke replaces the stored
 * value, so a second run overwrites the first result.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the call and stores the mapped outcome in [resource].
internal class LapuRepositoryExecuteSubscribeROfferClosure2(
    private val resource: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val lapuOffer: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.set(when (val networkResource = repository.doNetworkCall {
            repository.subscribeROfferResults(lapuOffer)
        }) {
            is NetworkResponse.Success -> {
                // body() is passed through unchecked, so a success can carry a null payload.
                ResponseResource.success(networkResource.response.body())
            }
            is NetworkResponse.Error -> {
                ResponseResource.error(
                    networkResource.msg,
                    networkResource.errResponse,
                    networkResource.errorCode
                )
            }
            is NetworkResponse.Failure -> {
                // Failure carries no error body, so the two-argument overload of error is used
                // here.
                ResponseResource.error(networkResource.msg, networkResource.errorCode)
            }
        })
    }
}
