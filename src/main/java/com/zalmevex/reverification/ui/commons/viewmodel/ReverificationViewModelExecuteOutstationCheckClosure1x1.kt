/*
 * Handles an already mapped PincodeWrapper by calling showSuccess, then either posting it to
 * resultEvent or showing its error.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelExecuteOutstationCheckClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<PincodeWrapper>
) : Function1<PincodeWrapper, Unit> {

    override operator fun invoke(p1: PincodeWrapper) {
        onPincodeResponse(p1)
    }

    fun onPincodeResponse(response: PincodeWrapper) {
        viewModel.showSuccess()
        // Only an errorCode of "SUCCESS", in any letter case, posts the response. For example,
        // "success" posts it, while a null error or "FAILED" shows the error message or the
        // generic text.
        if (response.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
            resultEvent.postValue(response)
        } else {
            viewModel.showErrorState(response.error?.errorMessage ?: "Something went wrong, please try again later")
        }
    }
}
