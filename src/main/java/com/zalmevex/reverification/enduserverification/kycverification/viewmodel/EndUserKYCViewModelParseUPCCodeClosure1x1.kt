/*
 * Handles the OCR response for a UPC code by calling showSuccess on every reply. It posts the
 * response when the status code is 200, ignoring case. Otherwise it posts null and shows the
 * status message or a default text.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class EndUserKYCViewModelParseUPCCodeClosure1x1(
    private val viewModel: EndUserKYCViewModel,
    private val liveEvent: SingleLiveEvent<Any?>
) : (UpcOcrResponse) -> Unit {

    override fun invoke(response: UpcOcrResponse) {
        viewModel.showSuccess()
        val code = response.status?.code
        if (code.equals("200", true)) {
            liveEvent.postValue(response)
        } else {
            // Posting null means the observer still gets exactly one value when parsing fails.
            liveEvent.postValue(null)
            val errorMsg = response.status?.message ?: "Something went wrong, please try again later"
            viewModel.showErrorState(errorMsg)
        }
    }
}
