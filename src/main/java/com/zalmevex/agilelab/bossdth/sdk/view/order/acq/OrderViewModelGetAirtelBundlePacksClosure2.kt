/*
 * Emits an ABResponse with ERROR status and the throwable's message when the bundle-pack request
 * fails.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetAirtelBundlePacksClosure2: (Throwable) -> Unit {
    /**
     * Must be assigned before invoke is called.
     */
    lateinit var event: SingleLiveEvent<OrderViewModel.ABResponse>
    override fun invoke(p1: Throwable) {
        event.value = OrderViewModel.ABResponse(apiMessage = p1.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
