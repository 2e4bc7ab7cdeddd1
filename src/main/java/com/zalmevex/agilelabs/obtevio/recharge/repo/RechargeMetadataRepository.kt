/*
 * Fetches recharge metadata and sends an app-sharing SMS through the network module's API service,
 * with each call running on the IO dispatcher. Both methods build a request object, turn it into
 * headers and a JSON body, run the call through the base repository's doNetworkCall, and map the
 * three NetworkResponse outcomes onto a ResponseResource success or error.
 */
package com.zalmevex.agilelabs.obtevio.recharge.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeMetadataResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.ShareAppLinkRequest
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both methods dereference networkModule.apiService with !!, so it must be set before either is
 * called, or a NullPointerException is thrown.
 */
class RechargeMetadataRepository(private val networkModule: NetworkModule) : BaseRepository() {


    suspend fun getRechargeMetadata(): ResponseResource<BaseResponse<RechargeMetadataResponse>>? {
        // A null payload is passed because this method takes no input from its caller.
        val requestVO: RetailerRequestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        var result: ResponseResource<BaseResponse<RechargeMetadataResponse>>? = null
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                networkModule.apiService!!.fetchRechargeOffersMetadata(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(requestVO)
                )
            }
            // Error keeps the server's status message, the parsed error body cast to this response
            // type, and the error code. Failure carries no body, so only its message and code are
            // passed on.
            result = when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    response.errResponse?.status?.message,
                    response.errResponse as BaseResponse<RechargeMetadataResponse>?,
                    response.errorCode
                )
                is NetworkResponse.Failure -> ResponseResource.error(
                    response.msg,
                    response.errorCode
                )

            }
        }
        return result
    }


    suspend fun sendSMSForAppSharing(request: ShareAppLinkRequest): ResponseResource<BaseResponse<*>>? {
        // Unlike the metadata call, the caller's request becomes the payload of the request
        // object.
        val requestVO: RetailerRequestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        var result: ResponseResource<BaseResponse<*>>? = null
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                networkModule.apiService!!.sendOptimusMessage(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(requestVO)
                )
            }

            // This uses the same mapping as the metadata call, except the error body needs no cast
            // because the result type uses a star projection.
            result = when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    response.errResponse?.status?.message,
                    response.errResponse,
                    response.errorCode
                )
                is NetworkResponse.Failure -> ResponseResource.error(
                    response.msg,
                    response.errorCode
                )
            }
        }

        return result

    }


}
