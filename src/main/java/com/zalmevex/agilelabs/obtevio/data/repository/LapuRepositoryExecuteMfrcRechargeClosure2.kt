/*
 * Runs one network request through repository.doNetworkCall and stores the outcome as a
 * ResponseResource in a shared AtomicReference instead of returning it, because the suspend
 * function type it implements returns Unit. The request itself is built by a separate closure that
 * is given the same repository and JSON body.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteMfrcRechargeClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val json: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each NetworkResponse branch sets resultRef once, and the scope argument is never used.
        when (val result = repository.doNetworkCall(
            LapuRepositoryExecuteMfrcRechargeResultsClosure2x1(repository, json)
        )) {
            is NetworkResponse.Success -> {
                resultRef.set(ResponseResource.success(result.response.body()))
            }
            is NetworkResponse.Error -> {
                // Error keeps errResponse alongside the message and code, while Failure below
                // carries only the message and code.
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
