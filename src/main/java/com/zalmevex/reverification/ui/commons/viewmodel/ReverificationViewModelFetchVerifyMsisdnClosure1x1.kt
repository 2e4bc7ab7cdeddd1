/*
 * Success callback for the MSISDN verification call that calls showSuccess, then unwraps the
 * BaseResponse result. Unlike the other handlers in this package, it sets resultEvent.value
 * directly instead of posting.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

internal class ReverificationViewModelFetchVerifyMsisdnClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val scope: CoroutineScope,
    private val resultEvent: SingleLiveEvent<VerifyMsisdnResponse>
) : Function1<BaseResponse<VerifyMsisdnResponse>, Unit> {

    override operator fun invoke(p1: BaseResponse<VerifyMsisdnResponse>) {
        onVerifyMsisdnResponse(p1)
    }

    fun onVerifyMsisdnResponse(response: BaseResponse<VerifyMsisdnResponse>) {
        viewModel.showSuccess()
        // The cast accepts null. A non-null result of another type would throw ClassCastException.
        val verifyMsisdnResponse = response.result as VerifyMsisdnResponse?
        if (verifyMsisdnResponse != null) {
            // A reverificationStatus of "true", in any case, delivers the result untouched. Any
            // other value, including null, still delivers it, after message is overwritten with
            // the status message or the generic text.
            if (verifyMsisdnResponse.reverificationStatus.equals("true", ignoreCase = true)) {
                resultEvent.value = verifyMsisdnResponse
            } else {
                verifyMsisdnResponse.message =
                    response.status?.message ?: "Something went wrong, please try again later"
                resultEvent.value = verifyMsisdnResponse
            }
        } else {
            // Only a missing result reaches the error state.
            viewModel.showErrorState(
                response.status?.message ?: "Something went wrong, please try again later"
            )
        }
    }
}
