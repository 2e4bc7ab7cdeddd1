/*
 * Runs the POS SIM-transfer trigger call as a suspend function object and returns its outcome
 * through a shared AtomicReference, since invoke itself returns Unit. The JSON request is posted
 * by triggerSimTransferV2 inside repository.doNetworkCall, and the NetworkResponse that comes back
 * is folded into one ResponseResource. Callers should read the reference only after invoke has
 * completed.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Sends the OTP SIM-transfer request through [SimTransferRepository.doNetworkCall]
 * and stores the outcome, mapped to a [ResponseResource], in [result].
 */
internal class SimTransferRepositoryVerifyOtpSimTransferClosure2(
    private val result: AtomicReference<ResponseResource<BaseResponse<SimTransferTriggerResponse>>?>,
    private val repository: SimTransferRepository,
    private val request: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The API call is passed as a lambda to doNetworkCall, so headers are rebuilt on every
        // invoke and the returned NetworkResponse picks the branch below.
        val response = repository.doNetworkCall {
            repository.networkModule.apiService!!.triggerSimTransferV2(
                headerMap = RetrofitNetworkUtils.buildRequestParams(),
                body = request
            )
        }
        // The when is an expression with no else, so its three branches must cover every
        // NetworkResponse case; set overwrites any earlier value.
        result.set(
            when (response) {
                is NetworkResponse.Success -> {
                    // Retrofit's body() may be null, which is then stored as a success with no
                    // data.
                    ResponseResource.success(
                        response.response.body()
                    )
                }
                is NetworkResponse.Error -> {
                    // When errResponse is null, both the message and the payload are null; the
                    // cast checks only the BaseResponse type, not its generic argument.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<SimTransferTriggerResponse>?,
                        response.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    // A Failure has no parsed body, so only its message and error code are kept.
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                }
            }
        )
    }
}
