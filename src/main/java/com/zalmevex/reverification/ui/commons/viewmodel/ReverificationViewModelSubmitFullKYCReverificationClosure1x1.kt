/*
 * Success callback for the full KYC reverification submit that calls showSuccess, then posts the
 * response only when it carries a usable result.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelSubmitFullKYCReverificationClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<SubmitReverificationResponse>
) : Function1<SubmitReverificationResponse, Unit> {

    override operator fun invoke(p1: SubmitReverificationResponse) {
        onSubmitReverificationResponse(p1)
    }

    fun onSubmitReverificationResponse(response: SubmitReverificationResponse) {
        viewModel.showSuccess()
        // All three conditions must hold: code "200", a non-null result and a non-null cafNumber.
        // For example, a "200" response without a cafNumber still goes to the error state with the
        // status message or the generic text.
        if (response.status?.code.equals("200", ignoreCase = true) &&
            response.result != null &&
            response.result.cafNumber != null
        ) {
            resultEvent.postValue(response)
        } else {
            viewModel.showErrorState(
                response.status?.message ?: "Something went wrong, please try again later"
            )
        }
    }
}
