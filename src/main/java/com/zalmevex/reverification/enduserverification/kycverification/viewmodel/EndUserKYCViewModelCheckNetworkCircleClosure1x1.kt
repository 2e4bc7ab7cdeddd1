/*
 * Success callback for a request: it calls the model's showSuccess and then posts the same
 * response object to the given event.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelCheckNetworkCircleClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<BaseResponse<*>>) : (BaseResponse<*>) -> Unit {
    override fun invoke(p1: BaseResponse<*>) {
        onSuccess(p1)
    }

    private fun onSuccess(it: BaseResponse<*>) {
        // showSuccess runs before the post, so observers get the response after the model's state
        // is updated.
        model.showSuccess()
        event.postValue(it)
    }
}
