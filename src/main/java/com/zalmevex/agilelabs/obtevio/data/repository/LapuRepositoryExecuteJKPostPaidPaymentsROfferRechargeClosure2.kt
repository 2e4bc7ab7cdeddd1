/*
 * Performs one recharge request through the repository and publishes the outcome by setting a
 * shared AtomicReference, since invoke itself returns nothing. A separate callable builds the
 * request from the same repository and JSON body, and the three-way result of doNetworkCall is
 * turned into a ResponseResource.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the R-offer recharge call and stores the mapped result in [response].
internal class LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeClosure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The repository and request body are passed on unchanged, so this class adds nothing of
        // its own to the request.
        val fetchResult = repository.doNetworkCall(
            LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeResultsClosure2x1(
                repository,
                jsonObject
            )
        )

        // Each set replaces any earlier value held by the shared reference.
        response.set(when (fetchResult) {
            is NetworkResponse.Success -> ResponseResource.success(fetchResult.response.body())
            is NetworkResponse.Error -> (ResponseResource.error(
                fetchResult.msg,
                fetchResult.errResponse,
                fetchResult.errorCode
            ))
            is NetworkResponse.Failure -> ResponseResource.error(fetchResult.msg, fetchResult.errorCode)
        })
    }
}
