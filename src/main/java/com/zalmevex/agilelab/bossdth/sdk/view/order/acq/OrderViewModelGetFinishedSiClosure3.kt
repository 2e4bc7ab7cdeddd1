/*
 * Success handler that forwards a response's data, cast to SiContainer, to the event with
 * postValue rather than a direct value assignment.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase

internal class OrderViewModelGetFinishedSiClosure3(private val event: SingleLiveEvent<DraftOrderUseCase.SiContainer>) : (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        postFinishedSi(it)
    }

    fun postFinishedSi(response: BaseResponse<*>) {
        // Null data is posted as null; data of another type throws.
        event.postValue(response.data as DraftOrderUseCase.SiContainer?)
    }
}
