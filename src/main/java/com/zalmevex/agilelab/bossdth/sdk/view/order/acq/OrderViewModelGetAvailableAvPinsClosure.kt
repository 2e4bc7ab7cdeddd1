/*
 * Handles a page of available AV pins: the first page resets the view model's state, then the list
 * is published both on the event and on the view model's own live data, unless the response
 * carries status 5151, which is emitted as an ERROR response with the response's message.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelGetAvailableAvPinsClosure(private val pageNumber: Int, private val viewModel: OrderViewModel, private val event: SingleLiveEvent<OrderViewModel.AvailableAvPinListResponse>): (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        handleAvailableAvPins(it)
    }

    fun handleAvailableAvPins(response: BaseResponse<*>) {
        // Only page 0 resets, so later pages keep the state built up by earlier ones.
        if (pageNumber == 0) {
            viewModel.resetState()
        }

        if (response.status == 5151) {
            event.value = OrderViewModel.AvailableAvPinListResponse(apiMessage = response.message, apiResponseStatus = ApiResponseStatus.ERROR)
        }
        else {
            // Data that is null or not an AvailableAvPinResponse makes this cast throw.
            event.value =
                OrderViewModel.AvailableAvPinListResponse((response.data as AvailableAvPinResponse).availableAvPinList)
            viewModel.availableAvPinsLiveData().value = (response.data as AvailableAvPinResponse).availableAvPinList
        }
    }

}
