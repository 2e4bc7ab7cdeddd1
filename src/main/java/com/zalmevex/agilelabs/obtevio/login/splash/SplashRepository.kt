package com.zalmevex.agilelabs.obtevio.login.splash

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.MitraAppFlow
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashRepository : BaseRepository() {

    /**
     * Must be assigned before checkMitraAppFlow runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkModule: NetworkModule


    suspend fun checkMitraAppFlow(
    ): ResponseResource<BaseResponse<MitraAppFlow>>? {
        // Body is built on the caller's thread, before switching to IO.
        val requestJson =
            RetrofitNetworkUtils.createRequestVoWithToken(null).run {
                RetrofitNetworkUtils.buildJsonBody(this)
            }

        var results: ResponseResource<BaseResponse<MitraAppFlow>>? = null
        // The network call and mapping run on the IO dispatcher; results is assigned there and
        // read after withContext returns.
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // Uses the basic API service and basic headers rather than the authenticated ones.
                networkModule.getBasicApiService()!!.getMetaVersion(RetrofitNetworkUtils.buildBasicHeaders(), requestJson)
            }

            results = when (response) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(data = response.response.body())
                }

                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        message = response.errResponse?.status?.message,
                        data = response.errResponse, errorCode = response.errorCode,
                    )
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(msg = response.msg, errorCode = response.errorCode)
                }
            }
        }
        // Null only if the block above threw; every response type maps to a non-null result.
        return results

    }
}
