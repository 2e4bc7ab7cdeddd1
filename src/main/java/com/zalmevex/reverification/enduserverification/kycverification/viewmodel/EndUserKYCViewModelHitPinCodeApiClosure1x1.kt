/*
 * Handles a pin code API response by calling showSuccess first on every reply. It posts the whole
 * response to liveEvent only when the error code equals SUCCESS, ignoring case; otherwise it shows
 * the server's error message or a default text.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.util.SingleLiveEvent

internal class EndUserKYCViewModelHitPinCodeApiClosure1x1(
    private val viewModel: EndUserKYCViewModel,
    private val liveEvent: SingleLiveEvent<Any?>
) : (PincodeWrapper) -> Unit {

    override fun invoke(response: PincodeWrapper) {
        viewModel.showSuccess()
        // A null error or null errorCode makes this expression null rather than true, so such a
        // reply takes the failure branch.
        if (response.error?.errorCode?.equals("SUCCESS", true) == true) {
            liveEvent.postValue(response)
        } else {
            val errorMsg = response.error?.errorMessage ?: "Something went wrong, please try again later"
            viewModel.showErrorState(errorMsg)
        }
    }
}
