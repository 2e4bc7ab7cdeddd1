/*
 * Unwraps an EAV serial-number validation response and stores it on the draft order's current SI
 * through draftOrderUseCase, returning that call's observable as the next step of the chain that
 * EavSerialNumberRequestMapper starts.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberResponse
import io.reactivex.ObservableSource

internal class EavSerialNumberResultMapper(private val newOrderUseCase: NewOrderUseCase) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {
    override fun invoke(response: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        val validateEAVSerialNumberResponse = response.data as ValidateEAVSerialNumberResponse
        return newOrderUseCase.draftOrderUseCase.setEavSerialNumberForCurrentSi(validateEAVSerialNumberResponse)
    }
}
