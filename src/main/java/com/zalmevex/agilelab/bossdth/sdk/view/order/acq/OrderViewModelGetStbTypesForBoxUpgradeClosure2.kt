/*
 * Failure handler for box-upgrade STB types: it sets the event to null, then posts the throwable's
 * message as an error titled "STB".
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetStbTypesForBoxUpgradeClosure2(private val event: SingleLiveEvent<Any?>, private val viewModel: OrderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value = null
        viewModel.postErrorWithTitle(it.message, "STB")
    }
}
