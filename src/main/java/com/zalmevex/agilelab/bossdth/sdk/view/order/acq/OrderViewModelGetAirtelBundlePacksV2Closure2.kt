/*
 * On failure of the V2 bundle-pack request, sets an ABResponse with ERROR status and the
 * throwable's message on the event passed at construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetAirtelBundlePacksV2Closure2(private val event: SingleLiveEvent<OrderViewModel.ABResponse>): (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        event.value = OrderViewModel.ABResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }

}
