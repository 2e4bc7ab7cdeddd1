package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus

// Notifies the customer account use case when the order was provisioned successfully.
internal class ProvisionResponseHandler(
        private val useCase: NewOrderUseCase
    ) : (BaseResponse<*>) -> BaseResponse<*> {

        /**
         * The account is invalidated only on SUCCESS. The response is returned unchanged
         * either way, so failures still reach subscribers.
         */
        override fun invoke(response: BaseResponse<*>): BaseResponse<*> {
            if (response.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                useCase.customerAccountUseCase.invalidate()
            }
            return response
        }
    }
