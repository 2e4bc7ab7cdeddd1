/*
 * Error callback for EAV serial validation. It sends false through postValue, which may be called
 * from any thread and is delivered later on the main thread, then passes the message to
 * OrderViewModel.postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

class OrderViewModelValidateEAVSerialNumberClosure2(
    private val _eEavSerialLiveData: SingleLiveEvent<Boolean>,
    private val model: OrderViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        _eEavSerialLiveData.postValue(false)
        model.postError(it.message)
    }
}
