package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics

/**
 * Handler for forgot password otp verification failed response
 */
internal class LoginViewModelVerifyLoginOtpForForgotPasswordClosure1x2(private val viewModel: LoginViewModel) :
    Function1<Throwable, Unit> {
    /**
     * Logs the success event name on failure too; the message may be null.
     */
    override fun invoke(error: Throwable) {

        // report verify otp event
        MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

        // Forgot-password verification errors go to the forgot-pin display.
        viewModel.showForgotPinError(error.message)
    }
}
