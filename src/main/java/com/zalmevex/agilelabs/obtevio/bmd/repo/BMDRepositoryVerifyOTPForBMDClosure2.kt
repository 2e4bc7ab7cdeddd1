/*
 * Runs one BMD OTP verification as a suspendable block over a coroutine scope, and hands back the
 * outcome through the shared AtomicReference rather than a return value. The request body is built
 * from the given RetailerRequestVo and sent through the repository's doNetworkCall wrapper. Each
 * NetworkResponse case is then turned into a ResponseResource and stored for the caller.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BMDRepositoryVerifyOTPForBMDClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: BMDRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // The scope argument is not used. apiService is force-unwrapped, so the network module
        // must have its service set before invoke runs.
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.verifyBmdOtp(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }

        // The when covers Success, Error and Failure. Success keeps the raw body. Error passes the
        // server status message with the whole error response and code. Failure passes only a
        // message and code.
        val resource = when (response) {
            is NetworkResponse.Success -> ResponseResource.Companion.success(response.response.body())
            is NetworkResponse.Error -> ResponseResource.Companion.error(
                response.errResponse?.status?.message,
                response.errResponse,
                response.errorCode
            )
            is NetworkResponse.Failure -> ResponseResource.Companion.error(response.msg, response.errorCode)
        }

        // Callers read the outcome from result once invoke finishes; until this set, it holds
        // whatever it held before.
        result.set(resource)
    }
}
