/*
 * Same mapping as the other subscribe closures, but the lambda calls subscribeROfferV2Results,
 * which posts to a fixed URL with buildHeaders(true). The outcome is stored in the shared
 * AtomicReference, replacing any earlier value. The scope parameter exists only to match the
 * suspend (CoroutineScope) -> Unit type.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the call and stores the mapped outcome in [resource].
internal class LapuRepositoryExecuteSubscribeROfferV2Closure2(
    private val resource: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val lapuOffer: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.set(when (val networkResource = repository.doNetworkCall {
            // A NullPointerException from the !! on apiService is raised inside this lambda, so
            // whether it reaches invoke depends on doNetworkCall.
            repository.subscribeROfferV2Results(lapuOffer)
        }) {
            is NetworkResponse.Success -> {
                ResponseResource.success(networkResource.response.body())
            }
            is NetworkResponse.Error -> {
                // Error keeps msg, errResponse and errorCode, while Failure below drops the
                // response body.
                ResponseResource.error(
                    networkResource.msg,
                    networkResource.errResponse,
                    networkResource.errorCode
                )
            }
            is NetworkResponse.Failure -> {
                ResponseResource.error(networkResource.msg, networkResource.errorCode)
            }
        })
    }
}
