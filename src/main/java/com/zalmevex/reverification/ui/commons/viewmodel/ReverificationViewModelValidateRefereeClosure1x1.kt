/*
 * Handles a successful referee validation call. As a one-argument function, it tells the view
 * model to show success, then posts the response to a single live event for observers.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.util.SingleLiveEvent
import com.library.applicationcontroller.model.ValidateRefreeResponse

internal class ReverificationViewModelValidateRefereeClosure1x1(
    private val model: ReverificationViewModel,
    private val event: SingleLiveEvent<ValidateRefreeResponse>
) : (ValidateRefreeResponse) -> Unit {

    override fun invoke(response: ValidateRefreeResponse) {
        onRefereeResponse(response)
    }

    private fun onRefereeResponse(response: ValidateRefreeResponse) {
        // postValue hands the response to the main thread, so observers get it after this call
        // returns, not inside it.
        model.showSuccess()
        if (response.status.code == "200") {
            event.postValue(response)
        } else {
            event.postValue(response)
        }
    }
}
