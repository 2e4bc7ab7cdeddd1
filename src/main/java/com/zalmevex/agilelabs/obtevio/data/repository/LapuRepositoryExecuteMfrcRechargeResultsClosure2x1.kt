/*
 * Supplies the raw blockMfrcRecharge API call as a suspend lambda and returns the Retrofit
 * Response without inspecting it, so judging success or failure is left to whoever invokes it.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.google.gson.JsonObject
import retrofit2.Response

internal class LapuRepositoryExecuteMfrcRechargeResultsClosure2x1(
    private val repository: LapuRepository,
    private val requestJson: JsonObject
) : suspend () -> Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> {

    override suspend fun invoke(): Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>> {
        // The JSON object is sent as given rather than built through buildJsonBody, and the !!
        // throws if apiService is null.
        return repository.networkModule.apiService!!.blockMfrcRecharge(
            RetrofitNetworkUtils.buildHeaders(),
            requestJson
        )
    }
}
