package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * apiService is forced non-null with !!. If it is absent, this throws NullPointerException
 * instead of returning a NetworkResponse.
 */
internal suspend fun LapuRepository.subscribeROfferResults(lapuOffer: JsonObject): Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>
        = networkModule.apiService!!.subscribeRoffer(RetrofitNetworkUtils.buildHeaders(),
    lapuOffer)
