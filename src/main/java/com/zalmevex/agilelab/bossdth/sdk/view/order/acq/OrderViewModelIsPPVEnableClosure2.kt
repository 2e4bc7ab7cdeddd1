/*
 * When the PPV-enabled check fails, emits false on the event, so failure reads the same as
 * disabled, and posts the throwable's message as an error.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelIsPPVEnableClosure2(private val event: SingleLiveEvent<Boolean?>, private val viewModel: OrderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value = false
        viewModel.postError(it.message)
        }
}
