/*
 * Posts the JSON body to the postpaidPayments endpoint of the repository's apiService inside
 * doNetworkCall, then writes the result as a ResponseResource into the shared AtomicReference.
 * Because invoke returns Unit, that reference is the only way the outcome leaves this class.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the postpaid payment call and stores the mapped result in [response].
internal class LapuRepositoryExecuteJKPostPaidPaymentsRechargeClosure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val fetchResult = repository.doNetworkCall {
            val apiService = repository.networkModule.apiService!!
            // Unlike the absolute-URL variants, this call uses buildHeaders() with no argument,
            // and the service method itself fixes the endpoint.
            val headerMap = RetrofitNetworkUtils.buildHeaders()

            apiService.postpaidPayments(headerMap, jsonObject)
        }

        // Error and Failure both become ResponseResource.error, and only Error passes along
        // errResponse.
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
