/*
 * Sends a promotion-consent update and turns the network outcome into a ResponseResource. The
 * request is wrapped with a token and serialized to a JSON body before any thread switch. The call
 * then runs on the IO dispatcher, and its Success, Error or Failure outcome is mapped to a success
 * or error resource.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.repo

import com.zalmevex.agilelabs.obtevio.airtelads.bean.UpdateConsentStatusRequest
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AirtelAdsShowTncRepository(val networkModule: NetworkModule) : BaseRepository() {

    suspend fun updatePromotionConsentForAirtelAds (request: UpdateConsentStatusRequest) : ResponseResource<BaseResponse<Any>?>?{
        val requestBody  = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(request))

        // Assigned inside the IO block and returned once withContext resumes, because the block's
        // own value is not used.
        var result: ResponseResource<BaseResponse<Any>?>? = null
        withContext(Dispatchers.IO){
         val response =    doNetworkCall {
                networkModule.apiService!!.savePromotionsConsent(
                    RetrofitNetworkUtils.buildHeaders(),
                    requestBody
                )
            }
            result = when (response) {
                is NetworkResponse.Success ->
                    ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> {
                    // Error keeps the server's status message, the error body and the code, so
                    // callers can inspect all three.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<Any>?,
                        response.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    // Failure has no parsed body, so only the message and the code are passed on.
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        }
        return result
    }
}
