/*
 * The view model starts each login, OTP, SSO and PIN request in viewModelScope and hands back a
 * new LiveData at once, which the coroutine fills when the repository answers. Calls that show a
 * loading state pass the repository response to handleApiResponse or handleResponse with one
 * success handler and one error handler. Those handlers lead back into the stage, success and
 * error functions at the end of the class. sendLoginOtpV2 and ssoLogin skip loading and handlers
 * and post the mapped response directly, leaving success or failure for the caller to read from
 * the ResponseResource.
 */
package com.zalmevex.agilelabs.obtevio.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.LeadData
import com.zalmevex.agilelabs.obtevio.login.bean.Body
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * ViewModel delegates to LoginRepository - it only handles UI state
 */
class LoginViewModel(
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    val loginLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The success handler gets both this view model and the event it fills with a Body, while the
     * error handler gets only the view model, so only success produces a value on the returned
     * event.
     */
    fun login(
        retailerNumber: String, password: String, isExistingUser: Boolean,
        deviceId: String?, imsiValue: String?, addressLatitude: String?, addressLongitude: String?
    ): BMDSingleLiveEvent<Body> {
        // Loading is shown before the coroutine starts, so it is already visible while the request
        // is still pending.
        showLoading()
        val livedata = BMDSingleLiveEvent<Body>()
        // The coroutine belongs to viewModelScope, so if the view model is cleared first it is
        // cancelled and the returned event never gets a value.
        viewModelScope.launch {
            val response = loginRepository.login(
                retailerNumber, password, isExistingUser,
                deviceId, imsiValue, addressLatitude, addressLongitude
            )
            // The api label "LOGIN_V3_API" goes with the response into handleApiResponse, which
            // then picks which of the two handlers to run.
            handleApiResponse(
                api = "LOGIN_V3_API",
                response = response,
                onNextChild = LoginViewModelLoginClosure1x1(this@LoginViewModel, livedata),
                onErrorChild = LoginViewModelLoginClosure1x2(this@LoginViewModel)
            )
        }
        // This returns before the response arrives, so callers have to observe it rather than read
        // it once.
        return livedata
    }

    fun sendLoginOtp(retailerNumber: String, isExistingUser: Boolean): BMDSingleLiveEvent<RetailerSendOTPVo.Result> {
        showLoading()
        val livedata = BMDSingleLiveEvent<RetailerSendOTPVo.Result>()
        viewModelScope.launch {
            // "LOGIN" tells the repository why the OTP is sent; sendLoginOtpV2 uses the same
            // repository call with "FORGOT_PASSWORD".
            val response = loginRepository.sendLoginOtp("LOGIN", retailerNumber, isExistingUser)
            handleApiResponse(
                api = "SEND_OTP_API",
                response = response,
                onNextChild = LoginViewModelSendLoginOtpClosure1x1(this@LoginViewModel, livedata),
                onErrorChild = LoginViewModelSendLoginOtpClosure1x2(this@LoginViewModel)
            )
        }
        return livedata
    }

    /**
     * There is no loading state and no retry or error routing here; any result, success or
     * failure, arrives as whatever mapResponse builds from the response.
     */
    fun sendLoginOtpV2(retailerNumber: String, isExistingUser: Boolean): MutableLiveData<ResponseResource<*>> {
        val livedata = MutableLiveData<ResponseResource<*>>()
        viewModelScope.launch {
            val response =
                loginRepository.sendLoginOtp("FORGOT_PASSWORD", retailerNumber, isExistingUser)
            // postValue is used to set the value, which LiveData accepts from any thread.
            livedata.postValue(mapResponse(response))
        }
        return livedata
    }

    /**
     * ssoLogin works like sendLoginOtpV2: it passes the lead data on and posts the mapped response
     * without showing loading.
     */
    fun ssoLogin(leadData: LeadData): MutableLiveData<ResponseResource<*>> {
        val livedata = MutableLiveData<ResponseResource<*>>()
        viewModelScope.launch {
            val response = loginRepository.ssoLogin(leadData)
            livedata.postValue(mapResponse(response))
        }
        return livedata
    }

    fun verifyLoginOtp(
        retailerNumber: String, otp: String,
        otpToken: String
    ): BMDSingleLiveEvent<RetailerVerifyOTPVo.Result> {
        showLoading()
        val livedata = BMDSingleLiveEvent<RetailerVerifyOTPVo.Result>()
        viewModelScope.launch {
            // This is the same repository call that verifyLoginOtpForForgotPassword makes; the two
            // differ only in how the response is handled.
            val response = loginRepository.verifyLoginOtp(retailerNumber, otp, otpToken)
            handleApiResponse(
                api = "VERIFY_OTP_API",
                response = response,
                onNextChild = LoginViewModelVerifyLoginOtpClosure1x1(this@LoginViewModel, livedata),
                onErrorChild = LoginViewModelVerifyLoginOtpClosure1x2(this@LoginViewModel)
            )
        }
        return livedata
    }

    fun verifyLoginOtpForForgotPassword(
        retailerNumber: String, otp: String,
        otpToken: String
    ): BMDSingleLiveEvent<RetailerVerifyOTPVo.Result> {
        showLoading()
        val livedata = BMDSingleLiveEvent<RetailerVerifyOTPVo.Result>()
        viewModelScope.launch {
            val response = loginRepository.verifyLoginOtp(retailerNumber, otp, otpToken)
            // handleResponse takes no api label, unlike the login-path verify call, and its
            // handlers belong to the forgot-password flow.
            handleResponse(
                response = response,
                onNextChild = LoginViewModelVerifyLoginOtpForForgotPasswordClosure1x1(this@LoginViewModel, livedata),
                onErrorChild = LoginViewModelVerifyLoginOtpForForgotPasswordClosure1x2(this@LoginViewModel)
            )
        }
        return livedata
    }

    fun createLoginPin(
        retailerNumber: String, pin: String,
        isForgotPasswordFlow: Boolean, tokenId: String
    ): BMDSingleLiveEvent<Boolean> {
        showLoading()
        val livedata = BMDSingleLiveEvent<Boolean>()
        viewModelScope.launch {
            val response = loginRepository.createLoginPin(retailerNumber, tokenId, isForgotPasswordFlow, pin)
            handleApiResponse(
                api = "CREATE_PIN_API",
                response = response,
                onNextChild = {
                    setCreatePinRetryCount(0)
                    MitraAnalytics.logEvent("mitra2_create_pin_success_event")
                    showSuccess()
                    livedata.postValue(true)
                },
                onErrorChild = { response ->
                    MitraAnalytics
                        .logEvent("mitra2_create_pin_failure_event")
                    handleCreatePinRetry(response.message ?: DEFAULT_ERROR)
                }
            )
        }
        return livedata
    }

    fun forgotPasswordCreateNewLoginPin(
        retailerNumber: String,
        pin: String,
        isForgotPasswordFlow: Boolean,
        tokenId: String
    ): BMDSingleLiveEvent<Boolean> {
        showLoading()
        val livedata = BMDSingleLiveEvent<Boolean>()
        viewModelScope.launch {
            val response = loginRepository.forgotPasswordCreateNewLoginPin(
                retailerNumber, tokenId, isForgotPasswordFlow, pin
            )
            handleResponse(
                response = response,
                onNextChild = {
                    MitraAnalytics
                        .logEvent("mitra2_forgot_and_change_pin_success_event")
                    showSuccess()
                    livedata.postValue(true)
                },
                onErrorChild = { response ->
                    MitraAnalytics
                        .logEvent("mitra2_forgot_and_change_pin_failure_event")
                    postError(response.message ?: DEFAULT_ERROR)
                }
            )
        }
        return livedata
    }

    // Entry points of the response handlers (the closures of this file): each stage is the retry
    // count of its call, and each error display goes through that call's retry rule.
    fun setLoginStage(stage: Int) = setLoginRetryCount(stage)

    fun setOtpStage(stage: Int) = setSendOtpRetryCount(stage)

    fun setRetryCount(count: Int) = setVerifyOtpRetryCount(count)

    /** Ends the loading state of a call that succeeded. */
    fun clearLoginState() = showSuccess()

    /**
     * A null message becomes DEFAULT_ERROR, and the login retry rule then decides how to display
     * it.
     */
    fun showLoginError(message: String?) = handleLoginRetry(message ?: DEFAULT_ERROR)

    fun showSendOtpError(message: String?) = handleSendOtpRetry(message ?: DEFAULT_ERROR)

    fun showVerifyOtpError(message: String?) = handleVerifyOtpRetry(message ?: DEFAULT_ERROR)

    /**
     * Of the four show functions, this is the only one that posts the error directly without going
     * through a retry handler.
     */
    fun showForgotPinError(message: String?) = postError(message ?: DEFAULT_ERROR)

    private companion object {
        // This is the fallback text used whenever a handler or caller passes a null message.
        const val DEFAULT_ERROR = "Something went wrong, please try again later."
    }
}
