/*
 * Turns a failed broadcaster bundle request into a BBResponse carrying the throwable's message and
 * ERROR status, set on the event given at construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetBroadcasterBundlesClosure2(private val event: SingleLiveEvent<OrderViewModel.BBResponse>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value =OrderViewModel.BBResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
