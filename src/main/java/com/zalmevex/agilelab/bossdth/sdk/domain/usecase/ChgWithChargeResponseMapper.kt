package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

/**
 * Response mapper for the change order provision when the balance comes from the balance response.
 */
internal class ChgWithChargeResponseMapper(private val useCase: NewOrderUseCase) : Function1<BaseResponse<*>, BaseResponse<*>> {
    override fun invoke(it: BaseResponse<*>): BaseResponse<*> {
        // The account is invalidated only for a SUCCESS status; any other status passes through unchanged,
        // with no error raised here.
        if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) {
            useCase.customerAccountUseCase.invalidate()
        }
        return it
    }
}
