/*
 * Sends the JSON body as a POST to a fixed absolute URL through the repository's apiService, using
 * headers from buildHeaders(true), and stores the mapped outcome in the AtomicReference given to
 * the constructor. It differs from the other closures here only in its request lambda; the result
 * mapping is the same.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the R-offer subscription call against its full URL and stores the mapped result in [response].
internal class LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeV2Closure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val fetchResult = repository.doNetworkCall {
            // The !! throws a NullPointerException inside the lambda if the network module has no
            // apiService yet.
            val apiService = repository.networkModule.apiService!!
            val headerMap = RetrofitNetworkUtils.buildHeaders(true)

            apiService.postRechargeToUrlFour(
                "https://mrec.example:8443/mitra/fiscal/recharge/subscribeRoffer/postpaid",
                headerMap,
                jsonObject
            )
        }

        // Success keeps only the body, Error also passes errResponse, and Failure carries just a
        // message and a code.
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
