/*
 * Suspending block, run with a CoroutineScope, that checks pinCode against the repository's
 * postpaid pin check. It hands the result to handleResponseWithCode together with a new pair of
 * postpaid success and error handlers.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

internal class ReverificationViewModelExecuteOutstationCheckPostpaidClosure(
    private val viewModel: ReverificationViewModel,
    private val pinCode: String,
    private val resultEvent: SingleLiveEvent<PincodeWrapper>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // checkPinPostpaid is evaluated before handleResponseWithCode runs. Both handlers receive
        // the same view model, and the success handler gets the resultEvent passed to this block.
        viewModel.handleResponseWithCode(
            viewModel.repository.checkPinPostpaid(pinCode),
            PostpaidOutstationCheckSuccessHandler(viewModel, resultEvent),
            PostpaidOutstationCheckErrorHandler(viewModel)
        )
    }
}
