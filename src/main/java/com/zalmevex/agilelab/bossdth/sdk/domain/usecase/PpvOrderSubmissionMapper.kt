package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import io.reactivex.ObservableSource

/**
 * Function object used in a flatMap; each customer account response starts a PPV submission on the
 * current SI.
 */
internal class PpvOrderSubmissionMapper(
        private val newOrderUseCase: NewOrderUseCase,
        private val response: BaseResponse<*>, private val rtn: String,
        private val planCode: String, private val orderType: String?
) : (BaseResponse<*>) -> ObservableSource<out BaseResponse<*>> {

    override fun invoke(customerAccountResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {

        // currentSi is read anew for every customer account, and each value goes to
        // the submission step with the stored request values.
        return newOrderUseCase.draftOrderUseCase.getCurrentSi().flatMap(NewOrderUseCaseRequestPPVNewOrderSubmissionClosure1x1x1(customerAccountResponse, response, rtn, planCode, newOrderUseCase, orderType)::invoke)
    }
}
