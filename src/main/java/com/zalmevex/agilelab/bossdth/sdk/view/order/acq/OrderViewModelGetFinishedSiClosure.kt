/*
 * Publishes the SiContainer from a finished-SI response on the event through postValue.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.DraftOrderUseCase

internal class OrderViewModelGetFinishedSiClosure(private val event: SingleLiveEvent<DraftOrderUseCase.SiContainer>) : (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        postFinishedSi(it)
    }

    fun postFinishedSi(response: BaseResponse<*>) {
        // The nullable cast lets null data through as a null value, while data of any other type
        // throws.
        event.postValue(response.data as DraftOrderUseCase.SiContainer?)
    }
}
