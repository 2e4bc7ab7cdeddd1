/*
 * Performs the broadband status API call for a prebuilt JSON request and publishes the mapped
 * ResponseResource through a shared AtomicReference instead of returning it. Success, error and
 * failure results are mapped as in the repository's order lookup.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the broadband status call and stores the mapped result in [responseResource].
 */
internal class BBInboxRepositoryFetchBroadbandStatusClosure1x1(
    private val responseResource: AtomicReference<ResponseResource<BaseResponse<List<BroadbandStatusResponse>>>?>,
    private val repository: BBInboxRepository,
    private val jsonRequest: JsonObject
) : suspend (CoroutineScope) -> Unit {

    /**
     * No dispatcher switch is made here, so the call runs on whatever context invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = when (val networkResource = repository.doNetworkCall {
            // apiService is dereferenced with !!, so a null service throws inside the block given
            // to doNetworkCall.
            repository.networkModule.apiService!!.trackBroadbandStatus(
                RetrofitNetworkUtils.buildHeaders(),
                jsonRequest
            )
        }) {
            is NetworkResponse.Success -> ResponseResource.success(networkResource.response.body())
            is NetworkResponse.Error -> ResponseResource.error(
                networkResource.errResponse?.status?.message,
                networkResource.errResponse as? BaseResponse<List<BroadbandStatusResponse>>,
                networkResource.errorCode
            )
            is NetworkResponse.Failure -> ResponseResource.error(
                networkResource.msg,
                networkResource.errorCode
            )
        }
        // set overwrites any earlier value, so a second invoke leaves only its own result.
        responseResource.set(resource)
    }
}
