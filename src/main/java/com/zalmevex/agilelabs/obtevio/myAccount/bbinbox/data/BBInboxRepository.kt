/*
 * Exposes broadband order and status lookups as cold flows, each emitting one ResponseResource per
 * collection. fetchBroadbandOrder wraps the order id in a token-bearing JSON request, runs the API
 * call through doNetworkCall on the IO dispatcher, and folds success, error and failure results
 * into one ResponseResource. fetchBroadbandStatus hands its flow body to a separate closure object
 * built from the request and this repository. Both paths reach the API through
 * networkModule.apiService.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * networkModule is internal so helper classes in this module, such as the status closures, can
 * call apiService through the repository.
 */
class BBInboxRepository(internal val networkModule: NetworkModule) : BaseRepository() {

    fun fetchBroadbandOrder(orderId: String?): Flow<ResponseResource<BaseResponse<TrackInboxResponse>>> =
        flow {
            val request = BroadbandStatusRequest(orderId = orderId)
            val jsonRequest = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(request))
            // Only the call and its mapping move to Dispatchers.IO; emit runs back on the
            // collector's context, as flow requires.
            val response = withContext(Dispatchers.IO) {
                // Error keeps the server body only when it is a BaseResponse, since the cast
                // cannot check the type argument; Failure carries only a message and code.
                when (val networkResource = doNetworkCall {
                    networkModule.apiService!!.fetchBroadbandOrderStatus(
                        RetrofitNetworkUtils.buildHeaders(),
                        jsonRequest
                    )
                }) {
                    is NetworkResponse.Success -> ResponseResource.success(networkResource.response.body())
                    is NetworkResponse.Error -> ResponseResource.error(
                        networkResource.errResponse?.status?.message,
                        networkResource.errResponse as? BaseResponse<TrackInboxResponse>,
                        networkResource.errorCode
                    )
                    is NetworkResponse.Failure -> ResponseResource.error(
                        networkResource.msg,
                        networkResource.errorCode
                    )
                }
            }
            // Exactly one value is emitted, and the flow then completes.
            emit(response)
        }

    fun fetchBroadbandStatus(request: BroadbandStatusRequest): Flow<ResponseResource<BaseResponse<List<BroadbandStatusResponse>>>> =
        flow(BBInboxRepositoryFetchBroadbandStatusClosure(request, this))
}
