/*
 * Runs the BMD info fetch as a suspend function value over a CoroutineScope and publishes the
 * result through the shared AtomicReference, which the caller reads once invoke returns. The
 * request JsonObject is sent as given, with headers from RetrofitNetworkUtils.buildHeaders. The
 * NetworkResponse from doNetworkCall is mapped to a success or error ResponseResource.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Fetches the BMD info and stores the mapped outcome in resultRef.
internal class BMDRepositoryGetBMDInfoClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: BMDRepository,
    private val request: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val networkResponse =
            repository.doNetworkCall {
                // The !! throws NullPointerException inside the doNetworkCall block if apiService
                // is null.
                repository.networkModule.apiService!!.fetchBmdInfo(
                    RetrofitNetworkUtils.buildHeaders(),
                    request
                )
            }

        ) {
            is NetworkResponse.Success -> resultRef.set(
                ResponseResource.success(networkResponse.response.body())
            )
            is NetworkResponse.Error -> {
                // The message comes from errResponse?.status?.message, so a missing status gives a
                // null message while errResponse and errorCode are kept.
                resultRef.set(
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse,
                        networkResponse.errorCode
                    )
                )
            }
            is NetworkResponse.Failure -> resultRef.set(
                ResponseResource.error<Any>(networkResponse.msg, networkResponse.errorCode)
            )
        }

    }
}
