/*
 * Runs the approval auto-fill request by handing doNetworkCall a
 * LapuRepositorySendApprovalAutoFillResultsClosure2x1 built from the repository and the JSON body.
 * It then maps the NetworkResponse it gets back (Success, Error or Failure) to a single
 * ResponseResource and writes it into the shared result reference, for the caller to read once
 * invoke returns.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Sends the approval auto-fill request and stores the mapped outcome in [result]. */
internal class LapuRepositorySendApprovalAutoFillClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val json: JsonObject,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is written only after the network call has returned, so a reader that
        // looks earlier sees whatever value it held before.
        result.set(
            when (val response = repository.doNetworkCall(LapuRepositorySendApprovalAutoFillResultsClosure2x1(repository, json))) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    // Error carries an errResponse that is passed on with the message and code;
                    // Failure has none, so it uses the two-argument overload.
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
