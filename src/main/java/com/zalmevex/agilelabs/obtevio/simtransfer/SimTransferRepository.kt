/*
 * Sends SIM transfer requests to the backend and turns each network outcome into a
 * ResponseResource for callers. Every public method follows the same order: wrap the request with
 * a token, serialize it to a JSON body, then run the API call on Dispatchers.IO. The outcome is
 * mapped by NetworkResponse kind. Failure and Error both become error resources, and Success
 * becomes a success resource holding the response body. The first two methods map inline through
 * doNetworkCall from BaseRepository, while the last two hand the payload to separate classes and
 * read the outcome back from an AtomicReference.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * networkModule must have a non-null apiService before any call, since every request dereferences
 * it with !!.
 */
class SimTransferRepository(internal val networkModule: NetworkModule):BaseRepository() {

    suspend fun sendOtpSimTransfer(request: SimTransferOTPRequest): ResponseResource<BaseResponse<SimTransferOTPResponse>>? {
        val requestNetwork = RetrofitNetworkUtils.createRequestVoWithToken(request)
        // The JSON body is built from the token-wrapped object, not the raw request, so the
        // wrapping must happen first.
        val requestPayload = RetrofitNetworkUtils.buildJsonBody(requestNetwork)
        // Stays null until the IO block assigns it, and the method returns only after withContext
        // completes.
        var resource: ResponseResource<BaseResponse<SimTransferOTPResponse>>? = null

        withContext(Dispatchers.IO) {

            resource = when (val response = doNetworkCall {
                networkModule.apiService!!.sendSimTransferOtpV2(
                    RetrofitNetworkUtils.buildHeaders(),
                    requestPayload
                )
            }) {
                is NetworkResponse.Failure -> {
                    // Failure carries no parsed body, only msg and errorCode, so the error
                    // resource holds no data.
                    response.run { ResponseResource.error(msg, errorCode) }
                }
                is NetworkResponse.Error -> {
                    // Error keeps the server's error body, and its status message becomes the
                    // error message. The cast checks only the BaseResponse class, because the type
                    // argument is erased at runtime.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<SimTransferOTPResponse>?,
                        response.errorCode
                    )
                }
                is NetworkResponse.Success -> {
                    // body() can be null for an empty response, which gives a success resource
                    // with null data.
                    response.run { ResponseResource.success(data = response.response.body()) }
                }
            }
        }
        return resource
    }

    /**
     * Follows the same flow as sendOtpSimTransfer, against the validateSimTransfer endpoint.
     */
    suspend fun validateSimTransfer(request: ValidateSimTransferRequest): ResponseResource<BaseResponse<ValidateSimTransferResponse>>? {
        val requestNetwork = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val requestPayload = RetrofitNetworkUtils.buildJsonBody(requestNetwork)
        var resource: ResponseResource<BaseResponse<ValidateSimTransferResponse>>? = null

        withContext(Dispatchers.IO) {

            resource = when (val response = doNetworkCall {
                networkModule.apiService!!.validateSimTransfer(
                    RetrofitNetworkUtils.buildHeaders(),
                    requestPayload
                )
            }) {
                is NetworkResponse.Failure -> {
                    response.run { ResponseResource.error(msg, errorCode) }
                }
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<ValidateSimTransferResponse>?,
                        response.errorCode
                    )
                }
                is NetworkResponse.Success -> {
                    response.run { ResponseResource.success(data = response.response.body()) }
                }
            }
        }
        return resource
    }

    /**
     * The return type is ResponseResource<*>, so callers must cast it to reach the
     * SimTransferTriggerResponse data.
     */
    suspend fun verifyOtpSimTransfer(request: SimTransferTriggerRequest): ResponseResource<*>? {
        val requestNetwork = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val requestPayload = RetrofitNetworkUtils.buildJsonBody(requestNetwork)
        // filled in by the block running on the IO dispatcher
        val resource = AtomicReference<ResponseResource<BaseResponse<SimTransferTriggerResponse>>?>(null)
        // The reference, this repository and the payload are passed in, and the caller suspends
        // until the IO work ends.
        withContext(
            Dispatchers.IO,
            SimTransferRepositoryVerifyOtpSimTransferClosure2(resource, this, requestPayload)
        )
        // Returns null if nothing was stored in the reference.
        return resource.get()
    }

    /**
     * Follows the same pattern as verifyOtpSimTransfer for a SimTransferRequest, with results
     * typed as SimTransferResponse.
     */
    suspend fun verifyPosSimTransfer(request: SimTransferRequest): ResponseResource<*>? {
        val requestNetwork = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val requestPayload = RetrofitNetworkUtils.buildJsonBody(requestNetwork)
        // filled in by the block running on the IO dispatcher
        val resource = AtomicReference<ResponseResource<BaseResponse<SimTransferResponse>>?>(null)
        withContext(
            Dispatchers.IO,
            SimTransferRepositoryVerifyPosSimTransferClosure2(resource, this, requestPayload)
        )
        return resource.get()
    }

}
