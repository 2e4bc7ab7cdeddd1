/*
 * Success callback for the face dedupe status call that calls showSuccess, then posts or rejects
 * the response by its status code.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelGetFaceDedupeStatusClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<FaceValidationResponseWrapper>
) : Function1<FaceValidationResponseWrapper, Unit> {

    override operator fun invoke(p1: FaceValidationResponseWrapper) {
        onFaceDedupeStatusResponse(p1)
    }

    fun onFaceDedupeStatusResponse(response: FaceValidationResponseWrapper) {
        viewModel.showSuccess()
        // The code must equal "200", with case ignored. A null status or code fails the check, and
        // then the status message or the generic text is shown.
        if (response.status?.code.equals("200", ignoreCase = true)) {
            resultEvent.postValue(response)
        } else {
            viewModel.showErrorState(response.status?.message ?: "Something went wrong, please try again later")
        }
    }
}
