/*
 * Posts the JSON body to a fixed absolute postpaid payments URL via postRechargeToUrlAlt, using
 * headers from buildHeaders(true), and stores the mapped result in the shared AtomicReference. It
 * mirrors the plain postpaid closure, except that the target URL is given at call time instead of
 * being set by the service method.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the postpaid payment call against its full URL and stores the mapped result in [response].
internal class LapuRepositoryExecuteJKPostPaidPaymentsRechargeV2Closure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val fetchResult = repository.doNetworkCall {
            val apiService = repository.networkModule.apiService!!
            // The R-offer V2 closure passes the same true flag, so both absolute-URL calls build
            // their headers the same way.
            val headerMap = RetrofitNetworkUtils.buildHeaders(true)

            apiService.postRechargeToUrlAlt(
                "https://mrec.example:8443/mitra/fiscal/recharge/postpaidPayments",
                headerMap,
                jsonObject
            )
        }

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
