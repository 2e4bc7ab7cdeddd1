/*
 * Supplies the retailer refill-consent toggle request as a suspend closure that returns the
 * Retrofit Response as is. Each time it is invoked, it builds headers and sends the stored JSON as
 * the body.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import retrofit2.Response

internal class LapuRepositorySendApprovalAutoFillResultsClosure2x1(
    private val repository: LapuRepository,
    private val jsonObject: JsonObject
) : suspend () -> Response<BaseResponse<Any>> {

    override suspend fun invoke(): Response<BaseResponse<Any>> {
        // The !! throws a NullPointerException if apiService is null at call time, before any
        // request is made.
        val apiService = repository.networkModule.apiService!!
        return apiService.toggleRetailerRefillConsent(
            headerMap = RetrofitNetworkUtils.buildHeaders(), body = jsonObject
        )
    }
}
