/*
 * Checks whether SIM tracking consent was given and turns the network result into a
 * ResponseResource. The request gets a token and is turned into a JSON body, then sent with
 * headers on the IO dispatcher through the inherited doNetworkCall. Each of the three
 * NetworkResponse cases maps to a success or an error resource.
 */
package com.zalmevex.agilelabs.obtevio.simtracking.repo

import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimTrackingRepository(private val networkModule: NetworkModule) : BaseRepository() {

    suspend fun checkSimConsentProvided(simTrackingRequest: SimTrackingRequest): ResponseResource<BaseResponse<SimTrackingResponse>> {
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(simTrackingRequest)
        val jsonObject = RetrofitNetworkUtils.buildJsonBody(requestVo)
        // The JSON body is built on the caller's context, and only the network call runs on IO.
        return withContext(Dispatchers.IO) {
            // On Success the response body is returned. On Error the server's status message,
            // error body and code are kept. On Failure only a message and code exist, so no body
            // is passed.
            when (val result = doNetworkCall {
                networkModule
                    .apiService!!
                    .checkSimTrackingConsent(RetrofitNetworkUtils.buildHeaders(), jsonObject)
            }) {
                is NetworkResponse.Success -> ResponseResource.success(result.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        result.errResponse?.status?.message,
                        result.errResponse as BaseResponse<SimTrackingResponse>?,
                        result.errorCode
                    )
                }
                is NetworkResponse.Failure -> ResponseResource.error(
                    result.msg,
                    result.errorCode
                )
            }
        }
    }
}
