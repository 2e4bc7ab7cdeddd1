/*
 * Holds the state of a device registration flow and runs its network calls through BMDRepository.
 * Most calls follow one pattern: showLoading, a coroutine on viewModelScope, and handleResponse
 * with a success callback and an error callback that passes error.message to postError. Each such
 * call returns a new BMDSingleLiveEvent at once. The event gets the response body later, and only
 * when the call succeeds and the body is non-null, so callers must observe the returned event
 * rather than read it. The mutable fields carry values from one step to the next and are read by
 * later calls such as verifyOTPForBMD and submitRegistration. resetRegistration returns them to
 * their starting values.
 */
package com.zalmevex.agilelabs.obtevio.bmd.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelabs.obtevio.bmd.BMDConstants
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.bmd.repo.BMDRepository
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDOTPSendResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.launch

class BMDRegistrationViewModel(internal val repository: BMDRepository): BaseViewModel() {
    var bmdInfo: BMDInfoResponse? = null
    val errorEvent = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<Boolean>()
    val submitEvent = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<Boolean>()
    var mobileNumber: String? = null
    val deregisterEvent = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<Boolean>()
    /**
     * Nullable, but it starts as false and resetRegistration sets it back to false rather than
     * null.
     */
    var serviceFlag: Boolean? = false
    val verifyEvent = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<Boolean>()
    /**
     * Starts at 1, and resetRegistration sets it back to 1.
     */
    var step: Int = 1
    var referenceId: String? = null
    var otpId: String? = null
    var deviceSerial: String ?= null
    var journey: String? = null
    var deviceImei: String? = null
    var deviceModel: String? = null
    var registrationProcess: BMDConstants.REGISTRATION_PROCESS? = null
    var locationKey: String ?= null
    // Terms texts and the device password handed out by the eligibility check
    var airtelTnc: String? = null
    var airtelViTnc: String? = null
    var viTnc: String? = null
    var passcode: String? = null
    /** True when the eligibility check enforces the Vi registration, so skipping it means leaving. */
    var enforceVi: Boolean? = false
    /** Steps of the registration flow; BMDRegistrationFragment moves to the next screen on each. */
    val viRegistrationEvent = BMDSingleLiveEvent<Boolean>()
    val termsEvent = BMDSingleLiveEvent<Boolean>()
    val detailsEvent = BMDSingleLiveEvent<Boolean>()
    /** Turns true once the eligibility check has answered. */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Wraps showSuccess; BMDRegistrationViewModelRegisterDeviceClosure1x1 calls it after a
     * successful submit.
     */
    fun notifySuccess(){
        showSuccess()
    }

    fun postErrorMessage(message: String?) {
        postError(message)
    }
    /**
     * Fetches the registration info into the returned event; the error callback never touches the
     * event, so on failure it stays empty.
     */
    fun getBMDInfo(): BMDSingleLiveEvent<BMDInfoResponse>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDInfoResponse>()
        viewModelScope.launch {
            handleResponse(
                repository.getBMDInfo(),
                { body ->
                    showSuccess()
                    // The body is cast to BMDInfoResponse, so it must be of that type; a null
                    // response or body leaves the event without a value.
                    body?.body?.let {
                        response.value = (it as BMDInfoResponse)
                    }
                },
                { error ->
                    postError(error.message)
                }
            )
        }
        return response
    }

    /**
     * Follows the same pattern as getBMDInfo, with the body read as BMDSubmitResponse;
     * deregisterEvent is not set here.
     */
    fun deregisterDevice(): BMDSingleLiveEvent<BMDSubmitResponse>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDSubmitResponse>()
        viewModelScope.launch {
            handleResponse(
                repository.deregisterDevice(),
                { body ->
                    showSuccess()
                    body?.body?.let {
                        response.value = (it as BMDSubmitResponse)
                    }
                },
                { error ->
                    postError(error.message)
                }
            )
        }
        return response
    }
    fun sendOTPForBMD(viMsisdn: String): BMDSingleLiveEvent<BMDOTPSendResponse>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDOTPSendResponse>()
        viewModelScope.launch {
            handleResponse(
                repository.sendOTPForBMD(viMsisdn),
                BMDRegistrationViewModelSendOTPForBMDClosure1x1(this@BMDRegistrationViewModel, response),
                BMDRegistrationViewModelSendOTPForBMDClosure1x2(this@BMDRegistrationViewModel)
            )
        }
        return response
    }

    fun verifyOTPForBMD(otpCode: String): BMDSingleLiveEvent<Any>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<Any>()
        viewModelScope.launch {
            handleResponse(
                repository.verifyOTPForBMD(
                    otp = otpCode,
                    mobileNumber = referenceId!!,
                    txnID = otpId!!
                ),
                BMDRegistrationViewModelVerifyOTPForBMDClosure1x1(this@BMDRegistrationViewModel, response),
                BMDRegistrationViewModelVerifyOTPForBMDClosure1x2(this@BMDRegistrationViewModel)
            )
        }
        return response
    }
    /**
     * Sets step to 1, serviceFlag and enforceVi to false, and every other plain field listed here
     * to null, and posts false to the listed events and loadingState.
     */
    fun resetRegistration(){
        bmdInfo = null
        mobileNumber = null
        serviceFlag = false
        step = 1
        registrationProcess = null
        submitEvent.postValue(false)
        deregisterEvent.postValue(false)
        verifyEvent.postValue(false)
        errorEvent.postValue(false)
        // Posted rather than set, so the false value reaches observers on the main thread after
        // this method returns.
        loadingState.postValue(false)
        referenceId = null
        deviceSerial = null
        otpId = null
        journey = null
        deviceImei = null
        deviceModel = null
        locationKey = null
        airtelTnc = null
        airtelViTnc = null
        viTnc = null
        passcode = null
        enforceVi = false
    }
    /**
     * The journey parameter shadows the journey property, and this call leaves the property
     * unchanged.
     */
    fun checkEligibility(
        deviceDetails: BMDDeviceDetail,
        journey: String
    ): com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDEligibilityResponse>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDEligibilityResponse>()
        viewModelScope.launch {
            handleResponse(
                repository.checkEligibilityForRegistration(
                    deviceDetails,
                    journey
                ),
                { body ->
                    showSuccess()
                    // Turns true on any successful answer, even one with no body, before the event
                    // is filled.
                    loadingState.value = true
                    body?.body?.let {
                        response.value = it as BMDEligibilityResponse?
                    }
                },
                { error ->
                    errorEvent.value = true
                    postError(error.message)
                }
            )
        }
        return response
    }

    fun registerDevice(
        journey: String?,
        loginId: String?,
        otp: String?,
        locationResult: LocationResult
    ): com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDSubmitResponse>{
        showLoading()
        val response = com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent<BMDSubmitResponse>()
        // The coroutine body is a closure object built here from the arguments, this view model
        // and the returned event; this method makes no repository call of its own.
        viewModelScope.launch(
            block = BMDRegistrationViewModelRegisterDeviceClosure(
                journey,
                this,
                otp,
                loginId,
                locationResult,
                response
            )
        )
        return response
    }

    /**
     * Registers the device from the terms screen: the code and message of the device password
     * setup go in regStatus and regMessage, with the Vi token and number of this registration.
     */
    fun submitRegistration(
        action: String,
        code: String?,
        message: String?,
        locationResult: LocationResult
    ): BMDSingleLiveEvent<BMDSubmitResponse> {
        showLoading()
        val response = BMDSingleLiveEvent<BMDSubmitResponse>()
        // The request is built before the coroutine starts, so otpId, deviceSerial and referenceId
        // are read at call time; later changes to those fields do not reach it.
        val request = BMDSubmitRequest(
            action = action,
            otpToken = otpId,
            serialNo = deviceSerial,
            viMsisdn = referenceId,
            regMessage = message,
            regStatus = code,
            longitude = locationResult.lastLocation?.longitude?.toString(),
            latitude = locationResult.lastLocation?.latitude?.toString()
        )
        viewModelScope.launch {
            handleResponse(
                repository.registerDevice(request),
                BMDRegistrationViewModelRegisterDeviceClosure1x1(this@BMDRegistrationViewModel, response),
                { error -> postError(error.message) }
            )
        }
        return response
    }

    /**
     * Wraps showLoading so that callers outside the view model can show the loading state again.
     */
    fun refreshLoading() {
        showLoading()
    }
}
