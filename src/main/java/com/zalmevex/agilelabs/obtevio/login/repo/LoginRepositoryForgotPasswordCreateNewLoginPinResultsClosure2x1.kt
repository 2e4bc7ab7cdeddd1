/*
 * Supplies the forgot-PIN network call as a suspend function object: when invoked, it sends the
 * prepared envelope as a JSON body, with headers from buildHeaders, to the API service's forgetPin
 * endpoint and returns the raw Retrofit response.
 */
package com.zalmevex.agilelabs.obtevio.login.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils

import retrofit2.Response

internal class LoginRepositoryForgotPasswordCreateNewLoginPinResultsClosure2x1(
    private val repository: LoginRepository,
    private val requestVo: RetailerRequestVo
) : suspend () -> Response<BaseResponse<Any>> {

    override suspend fun invoke(): Response<BaseResponse<Any>> {
        return repository.networkModule.apiService!!.forgetPin(
            RetrofitNetworkUtils.buildHeaders(),
            RetrofitNetworkUtils.buildJsonBody(requestVo)
        )
    }
}
