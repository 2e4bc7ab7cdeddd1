/*
 * Sends banner analytics data to the server and turns the outcome into a ResponseResource. The
 * caller's map is wrapped with a token into a request object, which is posted on the IO dispatcher
 * through doNetworkCall, and each NetworkResponse case becomes a success or error resource.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostRechargeBannerRepository(
    private val networkModule: NetworkModule
) : BaseRepository() {

    suspend fun executeBannerAnalytics(map: HashMap<String, Any>): ResponseResource<*> {
        // The request object is built on the caller's dispatcher, before the switch to IO.
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(map)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCall {
                // apiService must already be set, because the !! throws if it is null.
                networkModule.apiService!!.trackBannerAnalytics(
                    RetrofitNetworkUtils.buildRequestParams(),
                    RetrofitNetworkUtils.buildJsonBody(requestVo)
                )
            }) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                }
                is NetworkResponse.Failure -> {
                    // Failure has no error body, so the type argument is written out.
                    ResponseResource.error<Any>(response.msg, response.errorCode)
                }
            }
        }
    }
}
