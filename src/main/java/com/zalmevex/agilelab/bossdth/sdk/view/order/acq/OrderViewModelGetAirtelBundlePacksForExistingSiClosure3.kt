/*
 * Failure callback for the existing-SI bundle-pack request, publishing an ABResponse marked ERROR
 * with the throwable's possibly null message on the supplied event.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetAirtelBundlePacksForExistingSiClosure3(private val event: SingleLiveEvent<OrderViewModel.ABResponse>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        event.value = OrderViewModel.ABResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
