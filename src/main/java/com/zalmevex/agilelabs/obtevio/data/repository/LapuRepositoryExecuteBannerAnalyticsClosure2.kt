/*
 * Sends a banner-analytics request for a retailer and stores the outcome in a shared
 * AtomicReference. invoke builds request params and a JSON body from vo, runs the call through
 * repository.doNetworkCall, and turns the resulting NetworkResponse into a ResponseResource. The
 * caller reads the reference after invoke completes; if the call throws, the reference keeps its
 * earlier value.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * invoke returns Unit, so the response reference is the only channel for the result back to
 * whoever created this object.
 */
internal class LapuRepositoryExecuteBannerAnalyticsClosure2(
    private val response: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws if apiService returns null, before any NetworkResponse exists to be
        // mapped.
        val res = repository.doNetworkCall {
            repository.networkModule.apiService!!.
                trackBannerAnalytics(
                    RetrofitNetworkUtils.buildRequestParams(),
                    RetrofitNetworkUtils.buildJsonBody(vo),
                )
        }
        // Success keeps only the Retrofit body, Error also carries errResponse, and Failure
        // carries just the message and code.
        when (res) {
            is NetworkResponse.Success<*> -> response.set(ResponseResource.success(res.response.body()))
            is NetworkResponse.Error -> response.set(ResponseResource.error(res.msg, res.errResponse, res.errorCode))
            is NetworkResponse.Failure -> response.set(ResponseResource.error<Any>(res.msg, res.errorCode))
        }
    }
}
