package com.zalmevex.agilelabs.obtevio.login.viewmodel

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.login.bean.Body

/**
 * Handler for login success response
 */
internal class LoginViewModelLoginClosure1x1(
    private val viewModel: LoginViewModel,
    private val event: BMDSingleLiveEvent<Body>
) : Function1<BaseResponse<*>?, Unit> {

    /**
     * A present body counts as success even if the response carries an error status; only a null
     * body takes the failure branch.
     */
    override fun invoke(response: BaseResponse<*>?) {
        (response?.body as Body?)?.let {
            // reset login stage
            viewModel.setLoginStage(0)

            // report login success event
            MitraAnalytics.logEvent("mitra2_login_success_event")

            // clearing login state
            viewModel.clearLoginState()

            // post response body to observers
            event.postValue(it)

        } ?: run {

            // report login failure event
            MitraAnalytics.logEvent("mitra2_login_failure_event")
            // Reached only when the body is null, so the network call itself succeeded but gave
            // nothing to post.
            viewModel.showSendOtpError("improper response received from the server.")
        }
    }
}
