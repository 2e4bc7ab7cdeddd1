/*
 * Posts a JSON body to a full recharge URL through postRechargeToUrl as a suspending function
 * object. The call runs through the repository's doNetworkCall, and the outcome is written as a
 * ResponseResource into a shared AtomicReference for the caller to read afterwards.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class LapuRepositoryExecuteSubscribeChillarV2Closure2(
    private val resourceRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val data: JsonObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The absolute URL is passed per call, so it does not depend on the service's base
            // URL; buildHeaders(true) selects a different header set than the no-argument form.
            repository.networkModule.apiService!!.postRechargeToUrl(
                "https://recharge-api.example:8443/mitra/fiscal/recharge/subscribeChillar",
                RetrofitNetworkUtils.buildHeaders(true),
                body = data
            )
        }

        // Error keeps the server's error body as well as message and code, whereas Failure stores
        // just message and code; Success stores the possibly null body.
        resourceRef.set(
            when (response) {
                is NetworkResponse.Success -> ResponseResource.success(response.response.body())
                is NetworkResponse.Error -> ResponseResource.error(
                    response.msg,
                    response.errResponse,
                    response.errorCode
                )

                is NetworkResponse.Failure -> ResponseResource.error(
                    message = response.msg,
                    code = response.errorCode
                )
            }
        )
    }
}
