/*
 * Success callback that maps a postpaid pin code response to a PincodeWrapper and checks the
 * wrapper's error code rather than a status code. Only an error code of "SUCCESS", ignoring case,
 * posts the wrapper. The outstation postpaid block uses the same check.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.data.mapToDomain
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelGetPinCodeDetailsPostpaidClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<PincodeWrapper>) : (PostPaidPinCodeResponse) -> Unit {
    override fun invoke(p1: PostPaidPinCodeResponse) {
        onSuccess(p1)
    }

    private fun onSuccess(it: PostPaidPinCodeResponse) {
        model.showSuccess()
        // showSuccess is called before mapping, so the model's success state is set even when the
        // mapped result is then reported as an error.
        val resp = it.mapToDomain()
        // Case is ignored here, so an error code of "success" or "Success" also posts the wrapper.
        if (resp.error?.errorCode?.equals("SUCCESS", ignoreCase = true) == true) {
            event.postValue(resp)
        } else {
            // A null error here falls back to the default message, because the success test
            // already required error to be non-null.
            model.showErrorState(resp.error?.errorMessage ?: "Something went wrong, please try again later")
        }
    }
}
