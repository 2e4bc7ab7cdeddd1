/*
 * Verifies the OTP sent for MPIN reset, in the same way as the send step. The lambda passed to
 * doNetworkCall builds headers and a JSON body from the retailer request and calls
 * verifyMpinResetOtp on the network module's API service. The three NetworkResponse outcomes are
 * reduced to one ResponseResource, which is written into the shared result reference.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Verifies the MPIN reset OTP and stores the mapped outcome in [result]. */
internal class LapuRepositoryVerifyOtpForResetMpinClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val networkResult = repository.doNetworkCall {
            // If apiService is null, the !! throws inside the doNetworkCall lambda rather than in
            // invoke itself.
            val apiService = repository.networkModule.apiService!!
            val map = RetrofitNetworkUtils.buildHeaders()
            val obj = RetrofitNetworkUtils.buildJsonBody(vo)

            apiService.verifyMpinResetOtp(map, obj)
        }
        // The result is set exactly once, after the call finishes; a caller must wait for invoke
        // to return before reading it.
        result.set(
            when (val response = networkResult) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    // Both Error and Failure become error resources, but only Error forwards
                    // errResponse.
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
