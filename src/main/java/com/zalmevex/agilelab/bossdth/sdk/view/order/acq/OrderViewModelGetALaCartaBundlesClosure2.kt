/*
 * Reports a failed a-la-carte bundle request by emitting an ALResponse with ERROR status on the
 * event given at construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetALaCartaBundlesClosure2(private val event: SingleLiveEvent<OrderViewModel.ALResponse>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable's message may be null and is passed on unchanged.
        event.value = OrderViewModel.ALResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
