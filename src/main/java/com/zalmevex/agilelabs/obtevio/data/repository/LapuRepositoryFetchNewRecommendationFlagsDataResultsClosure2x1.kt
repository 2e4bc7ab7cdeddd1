/*
 * Supplies the recommendation request as a no-argument suspend function that returns the raw
 * Retrofit response without mapping it, leaving error handling to whoever invokes it.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.NewRecommendationResponse
import com.google.gson.JsonObject
import retrofit2.Response

internal class LapuRepositoryFetchNewRecommendationFlagsDataResultsClosure2x1(
    private val repository: LapuRepository,
    private val leaseType: Long,
    private val requestBody: JsonObject
) : suspend () -> Response<BaseResponse<NewRecommendationResponse>> {

    /**
     * leaseType selects the service through getCustomTimeoutApiService; the !! throws
     * NullPointerException if that returns null, before any request is sent.
     */
    override suspend fun invoke(): Response<BaseResponse<NewRecommendationResponse>> { return repository.networkModule.getCustomTimeoutApiService(leaseType)!!.recommendApps(RetrofitNetworkUtils.buildHeaders(),requestBody) }
}
