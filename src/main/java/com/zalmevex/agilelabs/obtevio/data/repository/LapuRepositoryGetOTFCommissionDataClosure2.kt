/*
 * Packages the OTF commission breakup request as a suspend block. doNetworkCall runs it and the
 * NetworkResponse is folded into a ResponseResource. That value is stored in an AtomicReference
 * shared with the caller, which reads it after the block completes.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Fetches the LAPU OTF commission data and stores its outcome in the shared result holder
internal class LapuRepositoryGetOTFCommissionDataClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is unused; the class only needs to match the suspend (CoroutineScope) ->
     * Unit type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // Calls fetchLapuOtfBreakup with freshly built headers and passes the caller's JSON
            // payload through as is.
            repository.networkModule.apiService!!.fetchLapuOtfBreakup(
                RetrofitNetworkUtils.buildHeaders(), jsonObject
            )
        }
        // Because the when is used as an expression it must cover every NetworkResponse case, so
        // each completed call leads to exactly one set.
        result.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure -> ResponseResource.error(response.msg, response.errorCode)
            }
        )
    }
}
