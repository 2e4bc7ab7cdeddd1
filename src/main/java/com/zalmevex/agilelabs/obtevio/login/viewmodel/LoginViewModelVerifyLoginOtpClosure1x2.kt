package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics

/**
 * Handler for otp verification failed response
 */
internal class LoginViewModelVerifyLoginOtpClosure1x2(private val viewModel: LoginViewModel) :
    Function1<Throwable, Unit> {

    /**
     * This failure path logs the success event name, so analytics cannot tell these failures
     * apart.
     */
    override fun invoke(error: Throwable) {

        // report verify otp event
        MitraAnalytics.logEvent("mitra2_verify_otp_success_event")

        // Verification errors are shown through the login error display.
        viewModel.showLoginError(error.message)
    }
}
