/*
 * Calls the OTP verification endpoint with the given request and turns the outcome into a
 * ResponseResource. It writes that result into the shared AtomicReference instead of returning it.
 * The class is itself a suspending function of a CoroutineScope, and that scope argument is
 * unused. The reference is written only after the network call returns, so it must be read after
 * invoke completes.
 */
package com.zalmevex.agilelabs.obtevio.login.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the OTP verification call and stores the mapped result in [result].
 */
class LoginRepositoryVerifyLoginOtpClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LoginRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The non-null assertion throws if the network module has no API service at the moment
            // the call is built.
            repository.networkModule.apiService!!.
                verifyOtp(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }

        result.set(
            when (response) {
                is NetworkResponse.Success -> {
                    // body() can be null, so a success result may carry null data.
                    ResponseResource.success(
                        data =
                        response.response.body()

                    )
                }

                is NetworkResponse.Error -> {
                    // Error outcomes keep the parsed error body and its status message alongside
                    // the code. Failure outcomes below have only a message and code.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse,
                        response.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
