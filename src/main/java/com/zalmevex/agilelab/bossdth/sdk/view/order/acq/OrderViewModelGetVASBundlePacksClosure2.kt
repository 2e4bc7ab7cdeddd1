/*
 * On a VAS bundle-pack failure, posts the error through the view model and also emits an
 * OTTVasResponse with ERROR status on the event.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetVASBundlePacksClosure2 : (Throwable) -> Unit {
        /**
         * Set both before invoke.
         */
        lateinit var viewModel: OrderViewModel
        lateinit var event: SingleLiveEvent<OrderViewModel.OTTVasResponse>
        override fun invoke(it: Throwable) {
            viewModel.postError(it.message)

            event.value = OrderViewModel.OTTVasResponse(apiMessage = it.message, apiResponseStatus = ApiResponseStatus.ERROR)
        }
    }
