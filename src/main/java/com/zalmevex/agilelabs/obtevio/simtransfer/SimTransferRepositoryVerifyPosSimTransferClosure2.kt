/*
 * Performs the POS onboarding verify call and writes its mapped result into a caller-owned
 * AtomicReference instead of returning it. The request JsonObject goes to verifyPosOnboarding
 * through repository.doNetworkCall. The NetworkResponse then becomes a ResponseResource: a success
 * carries the body, an Error carries the server status message, error body and code, and a Failure
 * carries only a message and code.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Sends the POS SIM-transfer verify request through [SimTransferRepository.doNetworkCall]
 * and stores the outcome, mapped to a [ResponseResource], in [result].
 */
internal class SimTransferRepositoryVerifyPosSimTransferClosure2(
    private val result: AtomicReference<ResponseResource<BaseResponse<SimTransferResponse>>?>,
    private val repository: SimTransferRepository,
    private val request: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Header parameters come from buildRequestParams inside the lambda, so each invocation
        // sends freshly built headers.
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.verifyPosOnboarding(
                headerMap = RetrofitNetworkUtils.buildRequestParams(),
                body = request
            )
        }
        // The reference keeps its previous value, possibly null, until this set runs after the
        // network call returns.
        result.set(
            when (response) {
                is NetworkResponse.Success -> {
                    // A null body() becomes a success whose data is null.
                    ResponseResource.success(
                        response.response.body()
                    )
                }
                is NetworkResponse.Error -> {
                    // The status message and the error body both come from the same errResponse,
                    // and both are null if it is null.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<SimTransferResponse>?,
                        response.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    // There is no response body here, so no payload is passed.
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                }
            }
        )
    }
}
