/*
 * Runs the forgot-password PIN request as a suspend function object. invoke passes a request
 * object built from repository and vo to doNetworkCall, then turns the response into one
 * ResponseResource. That value is stored in the AtomicReference shared with the caller, who reads
 * it after invoke returns. If doNetworkCall throws, set is never reached and the reference keeps
 * its earlier value.
 */
package com.zalmevex.agilelabs.obtevio.login.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Runs the network call and hands the mapped outcome back through [result].
internal class LoginRepositoryForgotPasswordCreateNewLoginPinClosure2(
    private val result: AtomicReference<ResponseResource<*>?>,
    private val repository: LoginRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.doNetworkCall(
            LoginRepositoryForgotPasswordCreateNewLoginPinResultsClosure2x1(repository, vo)
        )
        result.set(
            when (response) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }

                is NetworkResponse.Error -> {
                    // The message is taken from errResponse.status and is null when either part is
                    // missing, but the full errResponse and errorCode are still passed on.
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errResponse,
                        response.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        )
    }
}
