/*
 * Wraps one deregister request as a suspend function value taking a CoroutineScope, so a caller
 * can run it and then read the outcome from the AtomicReference it shares with this object. The
 * repository's doNetworkCall performs the request, and the NetworkResponse it returns becomes a
 * ResponseResource holding either the response body or an error message and code.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the deregister call and stores the mapped outcome in resultRef.
internal class BMDRepositoryDeregisterDeviceClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: BMDRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request is built by a BMDRepositoryDeregisterDeviceResultsClosure2x1 object given
        // the same repository and vo, not by an inline lambda.
        when (val networkResponse =
            repository.doNetworkCall(BMDRepositoryDeregisterDeviceResultsClosure2x1(repository, vo))

        ) {
            is NetworkResponse.Success -> resultRef.set(
                ResponseResource.success(networkResponse.response.body())
            )
            is NetworkResponse.Error -> {
                // The message is null when errResponse or its status is null, but errResponse and
                // errorCode are still passed on.
                resultRef.set(
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse,
                        networkResponse.errorCode
                    )
                )
            }
            is NetworkResponse.Failure -> resultRef.set(
                ResponseResource.error<Any>(networkResponse.msg, networkResponse.errorCode)
            )
        }

    }
}
