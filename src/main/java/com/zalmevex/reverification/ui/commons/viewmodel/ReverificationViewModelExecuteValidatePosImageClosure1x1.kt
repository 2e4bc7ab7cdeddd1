/*
 * Success callback for the POS image validation that calls showSuccess and forwards the response
 * to resultEvent.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelExecuteValidatePosImageClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<ValidatePosImageResponse>
) : Function1<ValidatePosImageResponse, Unit> {

    override operator fun invoke(p1: ValidatePosImageResponse) {
        onValidatePosImageResponse(p1)
    }

    fun onValidatePosImageResponse(response: ValidatePosImageResponse) {
        viewModel.showSuccess()
        // No status or content check happens here, so every response that reaches this handler is
        // posted unchanged.
        resultEvent.postValue(response)
    }
}
