/*
 * Posts a JSON body to the subscribeChillar endpoint as a suspending function object and returns
 * nothing. The result goes into a shared AtomicReference as a ResponseResource, so the caller
 * reads that reference once invoke has finished.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class LapuRepositoryExecuteSubscribeChillarClosure2(
    private val resourceRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val data: JsonObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // doNetworkCall runs the request and hands back a NetworkResponse, whose Success, Error
        // and Failure cases the when below maps one by one.
        val response = repository.doNetworkCall {
            // apiService must be set before invoke, since the !! throws NullPointerException when
            // it is null.
            repository.networkModule.apiService!!.subscribeChillar(
                RetrofitNetworkUtils.buildHeaders(),
                body = data
            )
        }

        // Success stores the body, which may be null; Error also keeps errResponse, while Failure
        // passes only message and code.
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
