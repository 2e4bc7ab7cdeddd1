/*
 * Requests an OTP for MPIN reset. Inside the lambda given to doNetworkCall, it takes the API
 * service from the repository's network module, builds headers and a JSON body from the retailer
 * request, and calls sendMpinResetOtp. The NetworkResponse that comes back is mapped to a
 * ResponseResource and stored in the shared result reference, which the caller reads after invoke
 * completes.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerMpinOtpBean
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Requests an OTP for MPIN reset and stores the mapped outcome in [result]. */
internal class LapuRepositorySendOtpForMpinResetClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val networkResult = repository.doNetworkCall {
            // The !! throws a NullPointerException if the network module has no API service yet;
            // since this runs inside the lambda, doNetworkCall decides how that is reported.
            val apiService = repository.networkModule.apiService!!
            val map = RetrofitNetworkUtils.buildHeaders()
            // The headers and body are rebuilt on every invoke, so the request reflects vo as it
            // is at call time.
            val obj = RetrofitNetworkUtils.buildJsonBody(vo)

            apiService.sendMpinResetOtp(map, obj)
        }
        result.set(
            when (val response = networkResult) {
                is NetworkResponse.Success -> {
                    // Retrofit's body() is nullable, so a success with an empty reply stores a
                    // success resource holding null.
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                }
                is NetworkResponse.Failure -> {
                    // Failure has no error payload, so only the message and code reach the
                    // resource.
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
