package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics

/**
 * Handler for send otp failed response
 */
internal class LoginViewModelSendLoginOtpClosure1x2(private val viewModel: LoginViewModel) :
    Function1<Throwable, Unit> {

    /**
     * Throwable messages can be null; the error display receives whatever the throwable carries.
     */
    override fun invoke(error: Throwable) {

        // report sendOtp failure event
        MitraAnalytics.logEvent("mitra2_send_otp_failure_event")

        // Send-OTP errors surface through the verify-OTP error display, matching the empty-body
        // case.
        viewModel.showVerifyOtpError(error.message)
    }
}
