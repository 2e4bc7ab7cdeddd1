package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo

/**
 * Handler for otp verification success response
 */
internal class LoginViewModelVerifyLoginOtpClosure1x1(
    private val viewModel: LoginViewModel,
    private val event: BMDSingleLiveEvent<RetailerVerifyOTPVo.Result>
) : Function1<BaseResponse<*>?, Unit> {

    /**
     * Retry count resets to zero only when a body arrives; an empty body leaves it untouched.
     */
    override fun invoke(response: BaseResponse<*>?) {
        (response?.body as RetailerVerifyOTPVo.Result?)?.let {
            // OTP verified so resetting retry count
            viewModel.setRetryCount(0)


            // report verify otp event
            MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

            // clearing login state
            viewModel.clearLoginState()

            // post response body to observers
            event.postValue(it)
        } ?: run {

            // report verify otp event
            MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

            // The empty-body branch logs the same success event name as the success branch before
            // showing the error.
            viewModel.showLoginError("improper response received from the server.")
        }
    }
}
