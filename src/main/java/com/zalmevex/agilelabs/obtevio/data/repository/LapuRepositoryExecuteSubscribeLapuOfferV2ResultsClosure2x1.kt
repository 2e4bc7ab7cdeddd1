/*
 * A suspending function object that posts a JSON body to a full recharge URL and returns the raw
 * Retrofit Response, typed with a BaseResponse of RechargeResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.google.gson.JsonObject
import retrofit2.Response

internal class LapuRepositoryExecuteSubscribeLapuOfferV2ResultsClosure2x1(
    private val repository: LapuRepository,
    private val data: JsonObject
) : suspend () -> Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> {
    /**
     * Nothing here wraps the call, so HTTP errors come back inside the Response, and exceptions
     * reach whoever invokes it.
     */
    override suspend fun invoke(): Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> =
        repository.networkModule.apiService!!.postRechargeToUrlFive(
            "https://recharge-api.example:8443/mitra/fiscal/recharge/susbcribeLapuOffer",
            RetrofitNetworkUtils.buildHeaders(true),
            body = data
        )
}
