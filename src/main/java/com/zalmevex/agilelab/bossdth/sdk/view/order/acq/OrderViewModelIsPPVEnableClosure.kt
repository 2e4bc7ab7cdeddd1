package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelIsPPVEnableClosure(private val event: SingleLiveEvent<Boolean?>, private val viewModel: OrderViewModel) : (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        handlePpvEnable(it)
    }
    fun handlePpvEnable(response: BaseResponse<*>) {
        // A non-ConfigResponseVO data throws here; null data emits false, as a failure does.
        val configResponse = response.data as ConfigResponseVO?
        event.value = configResponse?.ppvFeatureFlag ?: false

        //set max ppv booking count
        (response.data as ConfigResponseVO?)?.let {
            val count = it.ppvMaxBookingCount
            viewModel.maxSelectable = count
        }
    }
}
