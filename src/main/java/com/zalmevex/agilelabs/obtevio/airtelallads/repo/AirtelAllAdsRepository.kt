/*
 * Sends promotion requests over the network and turns each outcome into a ResponseResource. Each
 * method wraps its request with a token and builds a JSON body. It then runs the call on the IO
 * dispatcher through doNetworkCall, inherited from BaseRepository. Success, Error and Failure each
 * map to ResponseResource.success or error.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.repo

import com.zalmevex.agilelabs.obtevio.airtelallads.data.FetchPromotionsResponse
import com.zalmevex.agilelabs.obtevio.airtelallads.data.PromotionsRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.data.UpdateConsentStatusRequest
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * networkModule is public so the sendPromotions closure can reach its apiService.
 */
class AirtelAllAdsRepository (

    val networkModule: NetworkModule


) : BaseRepository()  {
    /**
     * Success returns the raw body, which is null if the server sent none. Error keeps the parsed
     * error body and its status message. Failure keeps only a message and a code.
     */
    suspend fun fetchPromotionsList(promotionsRequest: PromotionsRequest): ResponseResource<BaseResponse<FetchPromotionsResponse>> {
        val postRequestBodyCall = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(promotionsRequest))
        return withContext(Dispatchers.IO) {

            val downloadCallback = doNetworkCall {
                // The service is force-unwrapped, so a module without one throws
                // NullPointerException inside the IO block.
                networkModule.apiService!!.fetchPromotionsV2(
                    RetrofitNetworkUtils.buildHeaders(),
                    postRequestBodyCall
                )
            }

            // As the block's last expression this when must cover all three cases, so every path
            // yields a value.
            when (downloadCallback) {
                is NetworkResponse.Success -> {
                    return@withContext ResponseResource.success(downloadCallback.response.body())
                }
                is NetworkResponse.Error -> return@withContext ResponseResource.error(
                    downloadCallback.errResponse?.status?.message,
                    downloadCallback.errResponse as BaseResponse<FetchPromotionsResponse>?, downloadCallback.errorCode
                )
                is NetworkResponse.Failure -> return@withContext ResponseResource.error(
                    downloadCallback.msg,
                    downloadCallback.errorCode
                )
            }
        }
    }

    /**
     * Same flow as fetchPromotionsList, but the response payload is typed as Any.
     */
    suspend fun savePromotionConsent(savePromotionsRequest: UpdateConsentStatusRequest): ResponseResource<BaseResponse<Any>> {
        val postRequestBodyCall = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(savePromotionsRequest))
        return withContext(Dispatchers.IO) {

            val downloadCallback = doNetworkCall {
                networkModule.apiService!!.savePromotionsConsentV2(
                    RetrofitNetworkUtils.buildHeaders(),
                    postRequestBodyCall
                )
            }

            when (downloadCallback) {
                is NetworkResponse.Success -> {
                    return@withContext ResponseResource.success(downloadCallback.response.body())
                }
                is NetworkResponse.Error -> return@withContext ResponseResource.error(
                    downloadCallback.errResponse?.status?.message,
                    downloadCallback.errResponse as BaseResponse<Any>?, downloadCallback.errorCode
                )
                is NetworkResponse.Failure -> return@withContext ResponseResource.error(
                    downloadCallback.msg,
                    downloadCallback.errorCode
                )
            }
        }
    }

    /**
     * Unlike the other methods, this one returns a nullable result: get() yields null if the block
     * never stored a value.
     */
    suspend fun sendPromotions(promotionsRequest: PromotionsRequest): ResponseResource<BaseResponse<Any>>? {
        val postRequestBodyCall = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(promotionsRequest))
        // Filled in by the closure running on the IO dispatcher
        val result = AtomicReference<ResponseResource<BaseResponse<Any>>?>()
        // withContext suspends until the block finishes, so reading result afterwards sees
        // whatever it stored.
        withContext(Dispatchers.IO, AirtelAllAdsRepositorySendPromotionsClosure2(result, this, postRequestBodyCall))
        return result.get()
    }

}
