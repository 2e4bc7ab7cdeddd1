package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * apiService is asserted non-null, so a missing service throws NullPointerException before any
 * request is sent.
 */
internal suspend fun LapuRepository.fetchAutofillLoanTransactionsResults(
    requestParams: JsonObject
):Response<BaseResponse<AutofillListResponse>>{ return networkModule.apiService!!.fetchRetailerRefillConsent(RetrofitNetworkUtils.buildHeaders(), requestParams) }
