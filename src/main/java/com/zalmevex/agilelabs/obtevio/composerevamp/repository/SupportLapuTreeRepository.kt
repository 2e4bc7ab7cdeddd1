/*
 * Builds a request body from a LapuTreeRequest, sends it through the network module's API service
 * on the IO dispatcher, and converts the resulting NetworkResponse into a ResponseResource. A
 * Success case carries the response body, a Failure case carries only the message and code, and an
 * Error case also carries its error response, cast to the same body type. networkModule.apiService
 * must be non-null when fetchLapuTree runs, or the call throws NullPointerException.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository

import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeRequest
import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class SupportLapuTreeRepository(private val networkModule: NetworkModule) : BaseRepository() {

    private val gatewayNetworkController = GatewayNetworkController()

    /**
     * Suspends until the call finishes on the IO dispatcher and returns its outcome wrapped as
     * success or error.
     */
    suspend fun fetchLapuTree(request: LapuTreeRequest): ResponseResource<BaseResponse<Array<LapuTreeResponse>>> {
        // The request is wrapped and serialized on the caller's dispatcher; only the network call
        // itself moves to IO.
        val requestParams = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val body = RetrofitNetworkUtils.buildJsonBody(requestParams)
        // Filled on the IO dispatcher and read once the block has finished
        val result = AtomicReference<ResponseResource<BaseResponse<Array<LapuTreeResponse>>>>()

        withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // The HTTP call goes inside doNetworkCall, which hands back the NetworkResponse
                // matched below.
                networkModule.apiService!!.getHierarchy(
                    RetrofitNetworkUtils.buildRequestParams(),
                    body
                )
            }
            result.set(
                when (response) {
                    is NetworkResponse.Success -> ResponseResource.success(response.response.body() as BaseResponse<Array<LapuTreeResponse>>?)
                    is NetworkResponse.Failure -> ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )

                    is NetworkResponse.Error -> ResponseResource.error(
                        response.msg, response.errResponse as BaseResponse<Array<LapuTreeResponse>>?,
                        response.errorCode
                    )

                }
            )
        }
        // withContext returns only after its block has finished, so the reference has always been
        // set by this point.
        return result.get()!!
    }
}
