/*
 * Success callback for CAF generation that calls showSuccess and then posts the response only when
 * its status code equals "200", ignoring case.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelGenerateCafClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<GenerateCafResponse>) : (GenerateCafResponse) -> Unit {
    override fun invoke(p1: GenerateCafResponse) {
        onSuccess(p1)
    }

    private fun onSuccess(it: GenerateCafResponse) {
        model.showSuccess()
        if(it.status?.code?.equals("200", ignoreCase = true) == true) {
            event.postValue(it)
        } else{
            // For a non-200 code or a missing status, nothing is posted, and the server message or
            // the default text is shown.
            model.showErrorState(it.status?.message ?: "Something went wrong, please try again later")
        }
    }
}
