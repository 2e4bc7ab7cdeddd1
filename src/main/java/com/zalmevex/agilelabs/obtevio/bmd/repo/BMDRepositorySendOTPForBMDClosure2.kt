/*
 * Requests an OTP for BMD as a suspend function value over a CoroutineScope and leaves the outcome
 * in the AtomicReference the caller also holds, so the caller should read it only after invoke
 * completes. The vo becomes the JSON body via buildJsonBody and is sent with buildHeaders inside
 * doNetworkCall. Each of the three NetworkResponse branches sets the reference once.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Requests the BMD OTP and stores the mapped outcome in resultRef.
internal class BMDRepositorySendOTPForBMDClosure2(
    private val resultRef: AtomicReference<ResponseResource<*>?>,
    private val repository: BMDRepository,
    private val vo: RetailerRequestVo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val networkResponse =
            repository.doNetworkCall {
                // Headers and body are built anew on each invoke, inside the doNetworkCall block.
                repository.networkModule.apiService!!.sendBmdOtp(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(vo)
                )
            }

        ) {
            is NetworkResponse.Success -> resultRef.set(
                ResponseResource.success(networkResponse.response.body())
            )
            is NetworkResponse.Error -> {


                // The message is null if errResponse or its status is null, and errorCode is
                // passed on unchanged.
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
