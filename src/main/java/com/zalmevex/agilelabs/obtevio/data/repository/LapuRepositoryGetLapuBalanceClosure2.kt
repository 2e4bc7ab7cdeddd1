/*
 * Wraps the retailer balance request as a suspend block that takes a CoroutineScope. The prebuilt
 * JSON payload is sent through doNetworkCall. Whichever of the three NetworkResponse cases comes
 * back lands as a ResponseResource in the shared AtomicReference.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Requests the retailer's LAPU balance and stores its outcome in the shared result holder
internal class LapuRepositoryGetLapuBalanceClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * Until this returns, the result holder keeps whatever it held before, so callers must wait
     * for completion before reading it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The jsonObject is sent unchanged as the body; headers are rebuilt by buildHeaders on
            // every call.
            repository.networkModule.apiService!!.getRetailerBalance(
                RetrofitNetworkUtils.buildHeaders(), jsonObject
            )
        }
        // Success wraps response.body(), which Retrofit can return as null, so a success may carry
        // null data.
        result.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure -> ResponseResource.error(response.msg, response.errorCode)
            }
        )
    }
}
