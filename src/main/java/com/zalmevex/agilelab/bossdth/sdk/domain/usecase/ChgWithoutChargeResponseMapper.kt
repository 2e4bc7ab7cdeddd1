package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

/**
 * Response mapper for the change order provision when the balance comes from the customer account.
 */
internal class ChgWithoutChargeResponseMapper(private val useCase: NewOrderUseCase) : Function1<BaseResponse<*>, BaseResponse<*>> {
    override fun invoke(it: BaseResponse<*>): BaseResponse<*> {
        // The account is invalidated only for a SUCCESS status; other statuses are returned as they are,
        // so the caller must check them.
        if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) {
            useCase.customerAccountUseCase.invalidate()
        }
        return it
    }
}
