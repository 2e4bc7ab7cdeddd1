package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics

/**
 * Handler for login failed response
 */
internal class LoginViewModelLoginClosure1x2(private val viewModel: LoginViewModel) :
    Function1<Throwable, Unit> {

    /**
     * Invoked for thrown errors only; the message may be null and is passed on unchanged.
     */
    override fun invoke(error: Throwable) {
        // report login failure event
        MitraAnalytics.logEvent("mitra2_login_failure_event")
        // Login failures are routed to the send-OTP error display, not a login-specific one.
        viewModel.showSendOtpError(error.message)
    }
}
