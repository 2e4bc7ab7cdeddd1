/*
 * Sends a postpaid R-offer subscription with a prebuilt JSON body and hands back the raw Retrofit
 * response, leaving any success or error handling to the caller.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Unlike the closures that store a ResponseResource, this one returns the Response directly and
 * has no shared state.
 */
internal class LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeResultsClosure2x1(
    private val repository: LapuRepository,
    private val body: JsonObject,
) : suspend () -> Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> {

    /**
     * buildRequestParams is called again on every invocation.
     */
    override suspend fun invoke(): Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> {
        // The given body is sent as is; a null apiService throws here.
        return repository.networkModule.apiService!!.subscribePostpaidRoffer(
            RetrofitNetworkUtils.buildRequestParams(), body
        )
    }
}
