/*
 * Runs the SSO login request as a suspend function object. invoke builds headers and a JSON body
 * from vo, hands the ssoLogin call to doNetworkCall, and converts the response into one
 * ResponseResource. That value is written to the AtomicReference shared with the caller, who reads
 * it after invoke returns. A throw from doNetworkCall leaves the reference unchanged.
 */
package com.zalmevex.agilelabs.obtevio.login.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Runs the network call and hands the mapped outcome back through [result].
internal class LoginRepositorySsoLoginClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LoginRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall {
            // The !! means apiService has to be initialised on networkModule before this lambda
            // runs.
            repository.networkModule.apiService!!.ssoLogin(
                RetrofitNetworkUtils.buildHeaders(),
                RetrofitNetworkUtils.buildJsonBody(vo)
            )
        }
        result.set(
            when (response) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }

                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse,
                        response.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    // Failure carries only msg and errorCode, so the error resource gets no server
                    // error body.
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
