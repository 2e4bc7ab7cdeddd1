/*
 * Success callback for the face dedupe status lookup. showSuccess is called first. A status code
 * of "200", compared ignoring case, posts the wrapper, and anything else shows an error.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.util.SingleLiveEvent

class EndUserKYCViewModelGetFaceDedupeStatusClosure1x1(val model: EndUserKYCViewModel, val event: SingleLiveEvent<FaceValidationResponseWrapper>) : (FaceValidationResponseWrapper) -> Unit {
    override fun invoke(p1: FaceValidationResponseWrapper) {
        onSuccess(p1)
    }

    private fun onSuccess(it: FaceValidationResponseWrapper) {
        model.showSuccess()
        // Only case is ignored, so a code such as "200 " with a trailing space fails the
        // comparison and is treated as an error.
        if(it.status?.code?.equals("200", ignoreCase = true) == true) {
            event.postValue(it)
        } else {
            model.showErrorState(it.status?.message ?: "Something went wrong, please try again later")
        }
    }
}
