/*
 * Handles the end-user verification submit response by calling showSuccess on every reply. It
 * posts the response only when the status code is 200 and a result is present. Otherwise it posts
 * null and shows a fixed error text.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class EndUserKYCViewModelSubmitEndUserVerificationClosure1x1(
    private val viewModel: EndUserKYCViewModel,
    private val liveEvent: SingleLiveEvent<Any?>
) : (EndUserKYCSubmitResponse) -> Unit {

    override fun invoke(response: EndUserKYCSubmitResponse) {
        viewModel.showSuccess()
        val code = response.status?.code
        // A 200 code with a null result still counts as failure. The server's own message is never
        // shown here.
        if (code.equals("200", true) && response.result != null) {
            liveEvent.postValue(response)
        } else {
            liveEvent.postValue(null)
            viewModel.showErrorState("Something went wrong, please try again later")
        }
    }
}
