/*
 * Success callback for the operator eligibility check. After showSuccess, a response whose status
 * code equals "200", ignoring case, is posted to the event. Any other code goes to showErrorState
 * instead.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelCheckOperatorEligibilityClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<CheckEligibilityResponse>) : (CheckEligibilityResponse) -> Unit {
    override fun invoke(p1: CheckEligibilityResponse) {
        onSuccess(p1)
    }

    private fun onSuccess(it: CheckEligibilityResponse) {
        model.showSuccess()
        // A null status or a null code makes this test false. For example, a response with no
        // status goes to the error branch with the default message.
        if(it.status?.code?.equals("200", ignoreCase = true) == true) {
            event.postValue(it)
        } else {
            model.showErrorState(it.status?.message ?: "Something went wrong, please try again later")
        }
    }

}
