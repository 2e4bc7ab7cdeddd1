/*
 * Runs as a suspend block given a CoroutineScope. It fetches postpaid details for one pin code
 * through the view model's repo, then passes the response to handleResponseWithCode with two
 * handlers: the first holds the view model and liveEvent, the second only the view model.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

internal class EndUserKYCViewModelGetPinCodeDetailsPostpaidClosure(
    private val viewModel: EndUserKYCViewModel,
    private val pinCode: String,
    private val liveEvent: SingleLiveEvent<PincodeWrapper>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The call suspends until the repo returns, so handleResponseWithCode always sees a
        // finished response.
        val response = viewModel.repo.checkPinPostpaid(pinCode)
        viewModel.handleResponseWithCode(
            response,
            EndUserKYCViewModelGetPinCodeDetailsPostpaidClosure1x1(viewModel, liveEvent),
            EndUserKYCViewModelGetPinCodeDetailsPostpaidClosure1x2(viewModel)
        )
    }
}
