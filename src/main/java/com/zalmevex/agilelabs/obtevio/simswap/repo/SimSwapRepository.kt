package com.zalmevex.agilelabs.obtevio.simswap.repo

import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockRequest
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SimSwapRepository
 *
 * Repository for managing SIM swap related network operations.
 * Delegates network calls to [NetworkModule] and ensures they run on the IO dispatcher.
 *
 */
class SimSwapRepository(private val networkModule: NetworkModule) : BaseRepository() {

    /**
     * Fetch SIM swap block data from the API.
     *
     * @param url The specific API endpoint URL.
     * @param request The [SimSwapBlockRequest] payload.
     * @return A [ResponseResource] wrapping the [BaseResponse] of [SimSwapBlockResponse].
     */
    suspend fun getSimSwapBlockData(url: String?, request: SimSwapBlockRequest?): ResponseResource<BaseResponse<SimSwapBlockResponse>> {
        // The request is wrapped and turned into a body map on the caller's dispatcher, before the
        // switch to IO; only the network call runs on IO.
        val jsonObject= RetrofitNetworkUtils.createRequestVoWithToken(request)
        val bodyMap = RetrofitNetworkUtils.buildJsonBody(jsonObject)
        return withContext(Dispatchers.IO) {

            val result = doNetworkCall {
                // The non-null assertion throws if the module has no api service, and that throw
                // is raised inside the doNetworkCall block.
                networkModule.apiService!!.postSimSwapBlockToUrl(
                    url!!,
                    headerMap = RetrofitNetworkUtils.buildHeaders(),
                    body = bodyMap
                )
            }
            // Error carries a parsed error response, so its status message is used. Failure only
            // has a plain message. Success passes the raw body, which may be null.
            when(result) {
                is NetworkResponse.Error -> ResponseResource.error(result.errResponse?.status?.message, result.errResponse as BaseResponse<SimSwapBlockResponse>?, result.errorCode)
                is NetworkResponse.Failure -> ResponseResource.error(result.msg, result.errorCode)
                is NetworkResponse.Success -> ResponseResource.success(result.response.body())
            }
        }
    }
}
