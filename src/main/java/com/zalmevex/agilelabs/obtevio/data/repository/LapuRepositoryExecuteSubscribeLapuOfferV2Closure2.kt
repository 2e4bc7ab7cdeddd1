/*
 * Wraps one subscribe request as a suspend function of a CoroutineScope so it can be launched as a
 * block, although invoke never uses the scope. invoke passes the request closure to the
 * repository's doNetworkCall, turns the NetworkResponse it returns into a ResponseResource, and
 * writes that into the shared AtomicReference so any holder of the same reference can read the
 * outcome.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the call and stores the mapped outcome in [resource].
internal class LapuRepositoryExecuteSubscribeLapuOfferV2Closure2(
    private val resource: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val lapuOffer: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If doNetworkCall throws instead of returning, set is never reached and resource keeps
        // whatever value it held before.
        resource.set(when (val networkResource = repository.doNetworkCall(
            LapuRepositoryExecuteSubscribeLapuOfferV2ResultsClosure2x1(repository, lapuOffer)
        )) {
            is NetworkResponse.Success -> {
                ResponseResource.success(networkResource.response.body())
            }
            is NetworkResponse.Error -> {
                // Only the Error branch forwards errResponse, so callers can inspect the server's
                // error body.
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
