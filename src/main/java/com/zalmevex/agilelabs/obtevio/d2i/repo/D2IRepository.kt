/*
 * Sends a customer intent request to the sendD2ILink endpoint and turns the outcome into a
 * ResponseResource. The request is wrapped with a token and serialized to JSON on the calling
 * dispatcher. The call itself then runs on Dispatchers.IO through doNetworkCall, and its Success,
 * Error or Failure result is mapped to a success or error resource.
 */
package com.zalmevex.agilelabs.obtevio.d2i.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentRequest
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class D2IRepository(val networkModule: NetworkModule) : BaseRepository() {

    suspend fun shareD2ICustomerIntent(data: D2ICustomerIntentRequest): ResponseResource<BaseResponse<D2ICustomerIntentResponse>> {
        // Building the token-wrapped request and its JSON body happens before the switch to the IO
        // dispatcher.
        val requestVO = RetrofitNetworkUtils.createRequestVoWithToken(data)
        val jsonBody = RetrofitNetworkUtils.buildJsonBody(requestVO)

        return withContext(Dispatchers.IO) {
            when (val networkResponse = doNetworkCall {
                networkModule.apiService!!.sendD2ILink(RetrofitNetworkUtils.buildHeaders(), jsonBody)
            }) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(networkResponse.response.body())
                }

                is NetworkResponse.Error -> {
                    // Error keeps the status message, the parsed error body cast to this
                    // endpoint's response type, and the error code, so callers can read all three.
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse as BaseResponse<D2ICustomerIntentResponse>?,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    // Failure carries no parsed body, so only its message and error code are
                    // passed on.
                    ResponseResource.error(networkResponse.msg, networkResponse.errorCode)
                }
            }
        }
    }
}
