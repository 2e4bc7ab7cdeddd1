package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelIsPPVEnableClosure(private val event: SingleLiveEvent<Boolean?>, private val viewModel: OrderViewModel) : (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        handlePpvEnable(it)
    }
    fun handlePpvEnable(response: BaseResponse<*>) {
        // A null or non-ConfigResponseVO data throws here, so the safe call below never sees null.
        val configResponse = response.data as ConfigResponseVO
        event.value = configResponse.ppvFeatureFlag

        //set max ppv booking count
        (response.data as ConfigResponseVO?)?.let {
            val count = it.ppvMaxBookingCount
            viewModel.maxSelectable = count
        }
    }
}
