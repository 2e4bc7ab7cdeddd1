/*
 * Error callback for AV pin validation. On a Throwable it sets the result event to false
 * synchronously with value, then hands the message, which may be null, to
 * OrderViewModel.postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

class OrderViewModelValidateAvPinClosure2(
    private val _eAvPinValidationResult: SingleLiveEvent<Boolean>,
    private val model: OrderViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        _eAvPinValidationResult.value = false
        model.postError(it.message)
    }
}
