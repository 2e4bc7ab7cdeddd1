/*
 * Verifies an OTP by building a VerifyRTNOTPRequest from the request id, the checksum and the
 * upstream string, and returning the repository's verifyRtnOtp observable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPRequest
import io.reactivex.ObservableSource

class NewOrderUseCaseConfirmOTPForRTNVerificationClosure(val requestId: String, val checksum: String, val mNewOrderUsecase: NewOrderUseCase) : Function1<BaseResponse<*>, ObservableSource<out BaseResponse<*>>> {

    override fun invoke(rtnResponse: BaseResponse<*>): ObservableSource<out BaseResponse<*>> {
        // Upstream data that is not a String throws ClassCastException.
        var request: VerifyRTNOTPRequest = VerifyRTNOTPRequest(requestId, checksum, rtnResponse.data as String)
        return mNewOrderUsecase.orderRepository.verifyRtnOtp(request)
    }
}
