/*
 * Wraps two cart operations, fetching cart details and updating a cart, as suspend functions that
 * return a ResponseResource. Both take the same path: build a request object, wrap it with
 * RetrofitNetworkUtils.createRequestVoWithToken, and turn it into a JSON body. On Dispatchers.IO
 * they then send it with headers through networkModule.apiService inside doNetworkCall. The
 * NetworkResponse that comes back is mapped by its three cases into a success or an error result,
 * and the injected networkModule is the only shared state.
 */
package com.zalmevex.agilelabs.obtevio.awlead.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataRequest
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.UpdateCartRequest
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method passes its API call as a lambda to the inherited doNetworkCall and branches on the
 * NetworkResponse that it returns.
 */
class AWLeadRepository(private val networkModule: NetworkModule) : BaseRepository() {

    suspend fun fetchCartDetailsForAwLead(
        mobile: String?,
        circle: String?,
        channel: String?
    ): ResponseResource<BaseResponse<FetchCartDataResponse>> {
        // The three arguments go into the request as they are, nulls included.
        val request = FetchCartDataRequest(mobile, circle, channel)
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val params: JsonObject =
            RetrofitNetworkUtils.buildJsonBody(requestVo)

        // Only the network call and the result mapping run on Dispatchers.IO; the request and its
        // JSON body are built first, on the caller's context.
        return withContext(Dispatchers.IO) {
            val networkResponse =
                doNetworkCall {
                    networkModule.apiService!!.fetchCartDetails(
                        RetrofitNetworkUtils.buildHeaders(),
                        params
                    )
                }
            // Error keeps the server's error response and takes its message from status, while
            // Failure has no body, only its own message and error code.
            return@withContext when (networkResponse) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    networkResponse.errResponse?.status?.message,
                    networkResponse.errResponse as BaseResponse<FetchCartDataResponse>?,
                    networkResponse.errorCode
                )
                is NetworkResponse.Failure -> ResponseResource.error(
                    networkResponse.msg,
                    networkResponse.errorCode
                )
            }
        }
    }

    suspend fun updateCartDetailsForAwLead(
        request: UpdateCartRequest?
    ): ResponseResource<BaseResponse<Any>> {
        // The nullable request is handed on unchanged, and the mapping below matches
        // fetchCartDetailsForAwLead except that the body type is BaseResponse<Any>.
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val params: JsonObject =
            RetrofitNetworkUtils.buildJsonBody(requestVo)

        return withContext(Dispatchers.IO) {
            val networkResponse =
                doNetworkCall {
                    networkModule.apiService!!.updateCart(
                        RetrofitNetworkUtils.buildHeaders(),
                        params
                    )
                }
            return@withContext when (networkResponse) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    networkResponse.errResponse?.status?.message,
                    networkResponse.errResponse as BaseResponse<Any>?,
                    networkResponse.errorCode
                )
                is NetworkResponse.Failure -> ResponseResource.error(
                    networkResponse.msg,
                    networkResponse.errorCode
                )
            }
        }
    }
}
