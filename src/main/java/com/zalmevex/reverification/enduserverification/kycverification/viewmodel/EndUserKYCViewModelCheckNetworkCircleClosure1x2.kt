/*
 * Failure callback that calls showSuccess rather than showErrorState. It then posts a built
 * BaseResponse with null data and a Status of code "-1" that carries the throwable's message.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelCheckNetworkCircleClosure1x2(val model: EndUserKYCViewModel, val event: SingleLiveEvent<BaseResponse<*>>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.showSuccess()
        // Failures reach observers through the same event as successes, so observers must check
        // the status code to tell them apart.
        event.postValue(BaseResponse<Any>(
            null,
            Status(
                "-1", // Error code for failure
                it.message
            )
        ))
    }
}
