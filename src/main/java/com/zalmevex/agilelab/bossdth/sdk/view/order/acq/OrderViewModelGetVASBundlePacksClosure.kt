/*
 * Handles a successful VAS bundle-pack response by resetting the view model's state and emitting
 * the data list as an OTTVasResponse.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetVASBundlePacksClosure : (BaseResponse<*>) -> Unit {
        /**
         * Both fields are lateinit and must be set before invoke.
         */
        lateinit var viewModel: OrderViewModel
        lateinit var event: SingleLiveEvent<OrderViewModel.OTTVasResponse>
        override fun invoke(it: BaseResponse<*>) {
            handleVasBundlePacks(it)
        }


        fun handleVasBundlePacks(response: BaseResponse<*>) {
            viewModel.resetState()

            // Null or non-list data throws here, after the reset has already run.
            val packResponse = response.data as List<*>

            event.value = OrderViewModel.OTTVasResponse(data = packResponse)
        }
    }
