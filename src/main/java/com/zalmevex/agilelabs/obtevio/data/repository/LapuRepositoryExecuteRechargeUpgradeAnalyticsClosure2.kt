/*
 * Requests recharge-upgrade analytics data: RetrofitNetworkUtils turns the RetailerRequestVo into
 * a JSON body, fetchRechargeUpgrade sends it with default headers, and doNetworkCall wraps the
 * call. Whatever outcome comes back is converted into a ResponseResource and written to resultRef,
 * which whoever creates this closure shares so it can receive the result.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LapuRepositoryExecuteRechargeUpgradeAnalyticsClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter comes from the function type and is not used here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = repository.doNetworkCall {
            repository.networkModule.apiService!!.fetchRechargeUpgrade(
                headerMap = RetrofitNetworkUtils.buildHeaders(),
                body = RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }) {
            is NetworkResponse.Success -> {
                resultRef.set(ResponseResource.success(result.response.body()))
            }
            is NetworkResponse.Error -> {
                // The Error branch forwards errResponse so callers can inspect the server's error
                // body, while Failure has no such payload and is typed as ResponseResource<Any>.
                resultRef.set(
                    ResponseResource.error(
                        result.msg,
                        result.errResponse,
                        result.errorCode
                    )
                )
            }
            is NetworkResponse.Failure -> resultRef.set(ResponseResource.error<Any>(result.msg, result.errorCode))
        }
    }
}
