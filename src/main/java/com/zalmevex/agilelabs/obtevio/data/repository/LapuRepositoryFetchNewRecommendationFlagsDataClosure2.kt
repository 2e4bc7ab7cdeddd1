/*
 * Adapts one recommendation-flags request into a suspend block that takes a CoroutineScope. The
 * request runs through the repository's doNetworkCall. Its success, error or failure is converted
 * into a ResponseResource and published through an AtomicReference, which the caller reads after
 * the block completes.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Runs the recommendation flags request and stores its outcome in the shared result holder
internal class LapuRepositoryFetchNewRecommendationFlagsDataClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val lapuNumber: Long,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; it only lets the class fit the suspend (CoroutineScope) ->
     * Unit type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The request comes from a separate closure object that carries the lapu number and JSON
        // payload, not from an inline lambda.
        val response = repository.doNetworkCall(
            LapuRepositoryFetchNewRecommendationFlagsDataResultsClosure2x1(repository, lapuNumber, jsonObject)
        )
        result.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure -> ResponseResource.error(response.msg, response.errorCode)
            }
        )
    }
}
