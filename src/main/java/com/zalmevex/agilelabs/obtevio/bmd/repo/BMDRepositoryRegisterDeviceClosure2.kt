/*
 * Submits a BMD registration as a suspend function value over a CoroutineScope and writes the
 * mapped result into the AtomicReference it shares with the caller. The vo is serialized with
 * RetrofitNetworkUtils.buildJsonBody and sent with buildHeaders through the repository's
 * apiService inside doNetworkCall. Success stores the response body, and Error and Failure store
 * an error ResponseResource.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Registers the BMD device and stores the mapped outcome in resultRef.
internal class BMDRepositoryRegisterDeviceClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: BMDRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val networkResponse =
            repository.doNetworkCall {
                // apiService is forced non-null here, so a null service raises
                // NullPointerException within the block handed to doNetworkCall.
                repository.networkModule.apiService!!.submitBmd(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(vo)
                )
            }

        ) {
            is NetworkResponse.Success -> resultRef.set(
                ResponseResource.success(networkResponse.response.body())
            )
            is NetworkResponse.Error -> {


                // Unlike the Failure branch, which has only msg and errorCode, this branch also
                // passes the parsed errResponse.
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
