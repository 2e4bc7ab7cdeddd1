package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo

/**
 * Handler for forgot password otp verification success response
 */
internal class LoginViewModelVerifyLoginOtpForForgotPasswordClosure1x1(
    private val viewModel: LoginViewModel,
    private val event: BMDSingleLiveEvent<RetailerVerifyOTPVo.Result>
) : Function1<BaseResponse<*>?, Unit> {

    /**
     * Unlike normal verification, neither retry count nor any stage is reset here before posting.
     */
    override fun invoke(response: BaseResponse<*>?) {
        (response?.body as RetailerVerifyOTPVo.Result?)?.let {
            // report verify otp event
            MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

            // clearing login state
            viewModel.clearLoginState()

            // post response body to observers
            event.postValue(it)
        } ?: run {

            // report verify otp event
            MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

            // The empty-body branch reuses the success event name, then reports through the
            // forgot-pin display.
            viewModel.showForgotPinError("improper response received from the server.")
        }
    }
}
