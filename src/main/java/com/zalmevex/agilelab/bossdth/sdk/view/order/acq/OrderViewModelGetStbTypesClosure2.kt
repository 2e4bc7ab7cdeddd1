/*
 * On an STB type failure, clears the event to null first, then asks the view model to post the
 * error titled "STB".
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetStbTypesClosure2(private val event: SingleLiveEvent<Any?>, private val viewModel: OrderViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value = null
        viewModel.postErrorWithTitle(it.message, "STB")
    }
}
