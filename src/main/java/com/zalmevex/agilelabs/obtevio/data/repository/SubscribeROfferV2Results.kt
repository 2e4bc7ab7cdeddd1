package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * This absolute address is passed to the call on each request, not fixed in a service method.
 */
private const val SUBSCRIBE_ROFFER_URL =
    "https://retail-gateway.example:8443/app/fiscal/recharge/subscribeRoffer"

/**
 * buildHeaders(true) differs from the no-argument headers used by subscribeROfferResults. The !!
 * on apiService throws if no service exists.
 */
internal suspend fun LapuRepository.subscribeROfferV2Results(lapuOffer: JsonObject): Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>
        = networkModule.apiService!!.postRechargeToUrlThree(
    SUBSCRIBE_ROFFER_URL,  RetrofitNetworkUtils.buildHeaders(true),
    lapuOffer)
