/*
 * Sends a JSON body to the subscribeLapuOffer endpoint as a suspending function object. The
 * response is wrapped by the repository's doNetworkCall, then stored as a ResponseResource in a
 * shared AtomicReference that the caller reads after invoke returns.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class LapuRepositoryExecuteSubscribeLapuOfferClosure2(
    private val resourceRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val data: JsonObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // doNetworkCall turns the call into a NetworkResponse, and each of its Success, Error and
        // Failure cases is mapped below.
        val response = repository.doNetworkCall {
            // A null apiService makes the !! throw NullPointerException before any request is
            // sent.
            repository.networkModule.apiService!!.subscribeLapuOffer(
                RetrofitNetworkUtils.buildHeaders(),
                body = data
            )
        }

        // Only Error carries errResponse into the resource; Failure keeps just message and code,
        // and Success stores the body as is.
        resourceRef.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    response.msg,
                    response.errResponse,
                    response.errorCode
                )

                is NetworkResponse.Failure -> ResponseResource.error(
                    message = response.msg,
                    code = response.errorCode
                )
            }
        )
    }
}
