/*
 * Success callback for the POS image check. It calls showSuccess and posts the response with no
 * status check, unlike the eligibility and CAF handlers.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelExecuteValidatePosImageClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<ValidatePosImageResponse>) : (ValidatePosImageResponse) -> Unit {
    override fun invoke(p1: ValidatePosImageResponse) {
        onSuccess(p1)
    }

    private fun onSuccess(it: ValidatePosImageResponse) {
        model.showSuccess()
        // Any response that reaches this point is posted, so observers must inspect its contents
        // themselves.
        event.postValue(it)
    }

}
