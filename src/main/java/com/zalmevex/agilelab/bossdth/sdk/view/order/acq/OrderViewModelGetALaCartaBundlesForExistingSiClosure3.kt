/*
 * Error callback for the existing-SI a-la-carte bundle request: it emits an ALResponse with ERROR
 * status on the event it was built with.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetALaCartaBundlesForExistingSiClosure3(private val event: SingleLiveEvent<OrderViewModel.ALResponse>) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A null throwable message reaches apiMessage as null.
        event.value = OrderViewModel.ALResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
    }
}
