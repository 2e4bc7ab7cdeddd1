/*
 * Handles a successful bundle-pack response: it resets the view model's state, then emits the
 * response data as an ABResponse list.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetAirtelBundlePacksClosure: (BaseResponse<*>) -> Unit {
    /**
     * Both lateinit fields must be assigned before invoke, or reading them throws.
     */
    lateinit var viewModel: OrderViewModel
    lateinit var event: SingleLiveEvent<OrderViewModel.ABResponse>

    override fun invoke(p1: BaseResponse<*>) {
        handleBundlePacks(p1)
    }
    fun handleBundlePacks(it: BaseResponse<*>)
    {
        viewModel.resetState()
        event.value = OrderViewModel.ABResponse(data = it.data as List<*>)
    }
}
