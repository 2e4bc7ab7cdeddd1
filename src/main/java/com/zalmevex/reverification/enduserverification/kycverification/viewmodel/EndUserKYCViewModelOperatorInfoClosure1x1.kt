/*
 * Handles an operator info response by calling showSuccess on every reply. It posts the response
 * to liveEvent only when the error code matches success; otherwise it shows the error message or a
 * default text.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.util.SingleLiveEvent

internal class EndUserKYCViewModelOperatorInfoClosure1x1(
    private val viewModel: EndUserKYCViewModel,
    private val liveEvent: SingleLiveEvent<Any?>
) : (AadhaarOperatorResponseBean) -> Unit {

    override fun invoke(response: AadhaarOperatorResponseBean) {
        viewModel.showSuccess()
        // The comparison ignores case, so "SUCCESS" or "Success" also pass. A missing error or
        // code fails the check.
        if (response.error?.errorCode?.equals("success", true) == true) {
            liveEvent.postValue(response)
        } else {
            val errorMsg = response.error?.errorMessage ?: "Something went wrong, please try again later"
            viewModel.showErrorState(errorMsg)
        }
    }
}
