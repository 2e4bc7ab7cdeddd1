/*
 * Unwraps an AV PIN validation response and records it on the draft order's current SI through
 * draftOrderUseCase.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateResponse
import io.reactivex.ObservableSource

internal class AvPinResultMapper(private val newOrderUseCase: NewOrderUseCase) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(response: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // If the data is not an AvPinValidateResponse, this cast throws inside flatMap, so the
        // stream ends with an error.
        val avPinValidateResponse = response.data as AvPinValidateResponse
        return newOrderUseCase.draftOrderUseCase.setAvPinForCurrentSi(avPinValidateResponse)
    }
}
