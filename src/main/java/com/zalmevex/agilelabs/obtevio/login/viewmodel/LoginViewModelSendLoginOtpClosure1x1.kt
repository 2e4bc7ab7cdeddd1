package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo

/**
 * Handler for Send Otp success response
 */
internal class LoginViewModelSendLoginOtpClosure1x1(
    private val viewModel: LoginViewModel,
    private val event: BMDSingleLiveEvent<RetailerSendOTPVo.Result>
) : Function1<BaseResponse<*>?, Unit> {

    /**
     * Only a null body is treated as failure; observers receive the body itself, not the wrapping
     * response.
     */
    override fun invoke(response: BaseResponse<*>?) {
        (response?.body as RetailerSendOTPVo.Result?)?.let {
            // reset otp stage
            viewModel.setOtpStage(0)

            // report sendOTP success event
            MitraAnalytics.logEvent("mitra2_send_otp_success_event")

            // clearing login state
            viewModel.clearLoginState()


            // post response body to observers
            event.postValue(it)
        } ?: run {

            // report sendOTP failure event
            MitraAnalytics.logEvent("mitra2_send_otp_failure_event")

            // A send-OTP failure with an empty body is shown through the verify-OTP error display.
            viewModel.showVerifyOtpError("improper response received from the server.")
        }
    }
}
