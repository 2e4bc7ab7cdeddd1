/*
 * When the PPV bundle request fails, emits a PPVResponse with ERROR status, carrying the
 * throwable's message, on the event it holds.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetPPVBundlesClosure2(private val event: SingleLiveEvent<OrderViewModel.PPVResponse>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value = OrderViewModel.PPVResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
