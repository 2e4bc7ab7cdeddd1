/*
 * Sends recharge requests (order creation, acquisition status, payment status, order initiation)
 * to the backend and turns each transport outcome into a ResponseResource. Every method first
 * wraps its request with a token via RetrofitNetworkUtils and serialises it to a JSON body, then
 * switches to Dispatchers.IO for the actual call. createRechargeOrder and fetchAcquisitionStatus
 * map NetworkResponse inline into a local var. The other two hand the body to a closure object
 * that writes into an AtomicReference, which is read after withContext returns.
 */
package com.zalmevex.agilelabs.obtevio.recharge.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusRequest
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only state is networkModule, whose apiService is read on each call rather than cached, so
 * every request uses whatever service the module holds at that moment.
 */
class RechargeRepository(internal val networkModule: NetworkModule) : BaseRepository() {

    /**
     * Returns the value captured by the IO block: error with server payload, error with transport
     * message, or success with the response body.
     */
    suspend fun createRechargeOrder(request: CreateRechargeOrderRequest): ResponseResource<BaseResponse<CreateRechargeOrderResponse>>? {
        var result: ResponseResource<BaseResponse<CreateRechargeOrderResponse>>? = null
        // The token wrapping and JSON serialisation run on the caller's dispatcher before the
        // switch to IO, so failures there surface before any network work.
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVo)
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // The !! makes this throw NullPointerException inside the IO block if the module
                // has no apiService.
                networkModule.apiService!!.createRechargeOrder(
                    RetrofitNetworkUtils.buildHeaders(),
                    body
                )
            }
            when (response) {
                is NetworkResponse.Error -> {
                    // The server's error payload is cast to the expected BaseResponse type so the
                    // caller gets it alongside the status message, which is null when the payload
                    // or its status is absent.
                    result = ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<CreateRechargeOrderResponse>?,
                        response.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    // Failure has no server payload, so only the message and error code are kept.
                    result = ResponseResource.error(response.msg, response.errorCode)
                }
                is NetworkResponse.Success -> {
                    // body() can be null, and that null is passed into success unchanged.
                    result = ResponseResource.success(response.response.body())
                }
            }
        }
        // Null only if response matched none of the three branches.
        return result
    }

    /**
     * Same flow as createRechargeOrder against pollAcquisitionStatus; it issues exactly one
     * request, so any repeated polling is left to callers.
     */
    suspend fun fetchAcquisitionStatus(request: AcquisitionStatusRequest): ResponseResource<BaseResponse<AcquisitionStatusResponse>>? {
        var result: ResponseResource<BaseResponse<AcquisitionStatusResponse>>? = null
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVo)
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                networkModule.apiService!!.pollAcquisitionStatus(
                    RetrofitNetworkUtils.buildHeaders(),
                    body
                )
            }
            when (response) {
                is NetworkResponse.Error -> {
                    result = ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<AcquisitionStatusResponse>?,
                        response.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    result = ResponseResource.error(response.msg, response.errorCode)
                }
                is NetworkResponse.Success -> {
                    result = ResponseResource.success(response.response.body())
                }
            }
        }
        return result
    }

    suspend fun fetchRechargePaymentStatus(request: RechargePaymentStatusRequest): ResponseResource<BaseResponse<RechargePaymentStatusResponse>>? {
        // AtomicReference starts empty, so get() below yields null unless the closure stores a
        // value.
        val result = AtomicReference<ResponseResource<BaseResponse<RechargePaymentStatusResponse>>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVo)
        // The closure performs the call on the IO dispatcher and stores its outcome in result
        withContext(Dispatchers.IO, RechargeRepositoryFetchRechargePaymentStatusClosure2(result, this, body))
        return result.get()
    }

    /**
     * Like fetchRechargePaymentStatus, the call runs in a closure that stores its ResponseResource
     * in result.
     */
    suspend fun initiateRechargeOrder(request: InitiateRechargeOrderRequest): ResponseResource<BaseResponse<InitiateRechargeOrderResponse>>? {
        val result = AtomicReference<ResponseResource<BaseResponse<InitiateRechargeOrderResponse>>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVo)
        // The closure performs the call on the IO dispatcher and stores its outcome in result
        withContext(Dispatchers.IO, RechargeRepositoryInitiateRechargeOrderClosure2(result, this, body))
        // Read after withContext returns, so the closure's write has completed by this point.
        return result.get()
    }
}
