/*
 * Verifies a change-order OTP by building a VerifyRTNOTPChgOrderRequest and returning the
 * repository's verifyRtnOtpChangeOrder observable. The request carries the fixed purpose
 * "RTN_VERIFICATION_CHANGE_ORDER" and two strings taken from the upstream response.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPChgOrderRequest
import io.reactivex.ObservableSource

class NewOrderUseCaseConfirmOTPForRTNVerificationChgOrderClosure(val requestId: String, val checksum: String?, val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {

    override fun invoke(rtnResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // The upstream data must be a Pair whose first and second are both Strings, passed in that
        // order, or a ClassCastException is thrown.
        var request: VerifyRTNOTPChgOrderRequest = VerifyRTNOTPChgOrderRequest(requestId, checksum, "RTN_VERIFICATION_CHANGE_ORDER", (rtnResponse.data as Pair<*, *>).first as String, (rtnResponse.data as Pair<*, *>).second as String)

        return mNewOrderUsecase.orderRepository.verifyRtnOtpChangeOrder(request)
    }
}
