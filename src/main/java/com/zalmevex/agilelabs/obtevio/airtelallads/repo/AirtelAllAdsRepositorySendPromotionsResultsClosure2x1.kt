/*
 * Holds the repository and a prebuilt JSON body so the sendPromotionsV2 request runs only when
 * this suspend function object is invoked.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.repo

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import retrofit2.Response

// Network call used by sendPromotions: posts the request body with the default headers.
internal class AirtelAllAdsRepositorySendPromotionsResultsClosure2x1(
    private val repository: AirtelAllAdsRepository,
    private val postRequestBodyCall: JsonObject
) : suspend () -> Response<BaseResponse<Any>> {

    override suspend fun invoke(): Response<BaseResponse<Any>> {
        // Headers are rebuilt on each invoke, and a null apiService throws NullPointerException
        // here.
        return repository.networkModule.apiService!!.sendPromotionsV2(
            RetrofitNetworkUtils.buildHeaders(),
            postRequestBodyCall
        )
    }
}
