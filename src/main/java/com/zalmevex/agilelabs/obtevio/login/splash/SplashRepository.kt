/*
 * Fetches the meta version (app flow config) on the IO dispatcher and maps each network outcome
 * into a ResponseResource. The request body comes from a request object built with a null
 * argument, and the call sends basic headers. The result is assigned inside withContext and
 * returned only after that block finishes, so the caller gets the finished result.
 */
package com.zalmevex.agilelabs.obtevio.login.splash

import com.zalmevex.agilelabs.obtevio.BaseApp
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
     * Built on the application's context when the repository is made.
     */
    private val networkModule: NetworkModule = NetworkModule(BaseApp.getInstance())


    suspend fun checkMitraAppFlow(
    ): ResponseResource<BaseResponse<MitraAppFlow>>? {
        // The JSON body is built on the caller's context, before the switch to the IO dispatcher.
        val requestJson =
            RetrofitNetworkUtils.createRequestVoWithToken(null).run {
                RetrofitNetworkUtils.buildJsonBody(this)
            }

        var results: ResponseResource<BaseResponse<MitraAppFlow>>? = null
        // withContext suspends until its block finishes, so results is already assigned when it is
        // returned below.
        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // Uses the default API service with the basic headers rather than the authenticated ones.
                networkModule.apiService!!.getMetaVersion(RetrofitNetworkUtils.buildBasicHeaders(), requestJson)
            }

            results = when (response) {
                is NetworkResponse.Success -> {
                    // The cast fixes only the generic type. At run time only the BaseResponse
                    // class itself can be checked.
                    ResponseResource.success(response.response.body() as BaseResponse<MitraAppFlow>?)
                }

                is NetworkResponse.Error -> {
                    // The error body is cast to the same response type so that error results carry
                    // it like success results do.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<MitraAppFlow>?, response.errorCode,
                    )
                }
                is NetworkResponse.Failure -> {
                    // A failure has no response body, only a message and an error code.
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        }
        return results

    }
}
