/*
 * Drives microATM device registration through a repository: key injection and re-injection, OTP
 * sending and verification, activation and re-activation, plus local storage of device details.
 * Each public method starts a coroutine in viewModelScope, collects a repository flow or awaits a
 * repository call, and publishes results on a LiveData pair, so screens observe outcomes rather
 * than awaiting them. keyInjectionRequest is shared mutable state that several calls read, so
 * callers must fill it before using them. Database calls run on an IO dispatcher and report back
 * through postValue.
 */
package com.garnerex.aeps.feature.microatm.view.registerdevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.repository.register.RegisterDeviceRepo
import com.garnerex.aeps.feature.microatm.repository.register.RegisterDeviceRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import java.util.UUID

class MAtmRegisterDeviceViewModel : MAtmBaseViewModel() {
    /**
     * Read by registerDevice, reRegisterDevice, activateDevice, saveDeviceDetailsIntoDB and
     * updateDeviceActivationStatus, so it must be populated before any of these is called.
     */
    internal var keyInjectionRequest = KeyInjectionRequest()
    private val registerDeviceRepo: RegisterDeviceRepo = RegisterDeviceRepoImp()
    /**
     * Only verifyOtp reads this field, and a null value is sent as an empty string; registerDevice
     * and reRegisterDevice use their own token parameter instead.
     */
    internal var token: String? = ""

    /**
     * The underscored sources for key injection, activation and OTP sending are internal rather
     * than private, so code in the same module can post to them directly.
     */
    internal val _keyInjctionResponse = MutableLiveData<MAtmResult<KeyInjectionResponse>>()
    internal val keyInjectionResponse: LiveData<MAtmResult<KeyInjectionResponse>> = _keyInjctionResponse

    internal val _responseActivation = MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val responseActivation: LiveData<MAtmResult<TerminalDetailResponse>> = _responseActivation

    internal val _responseSentOtp = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseSentOtp: LiveData<MAtmResult<OtpResponse>> = _responseSentOtp

    private val _responseOtpVerify = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseOtpVerify: LiveData<MAtmResult<OtpResponse>> = _responseOtpVerify

    private val _allDeviceList = MutableLiveData<List<DeviceDetailEntity>>()
    internal val allDeviceList: LiveData<List<DeviceDetailEntity>> = _allDeviceList

    /**
     * Every call starts a new coroutine and returns its Job, so repeated taps run concurrent
     * requests unless the caller cancels the earlier Job.
     */
    fun registerDevice(token: String) =
        viewModelScope.launch {
            registerDeviceRepo.postKeyInjectionReq(
                keyInjectionRequest, token
            ).collect(MAtmRegisterDeviceViewModelRegisterDeviceClosure1x1(this@MAtmRegisterDeviceViewModel))
        }

    fun reRegisterDevice(token: String) =
        viewModelScope.launch {
            registerDeviceRepo.postReKeyInjectionReq(
                keyInjectionRequest, token
            ).collect(MAtmRegisterDeviceViewModelReRegisterDeviceClosure1x1(this@MAtmRegisterDeviceViewModel))
        }

    fun sendOtp(mobileNo: String) =
        viewModelScope.launch {
            registerDeviceRepo.sendOtp(mobileNo)
                .collect(MAtmRegisterDeviceViewModelSendOtpClosure1x1(this@MAtmRegisterDeviceViewModel))
        }

    /**
     * The OTP is verified under the token from the send step; its result is published on
     * responseOtpVerify.
     */
    fun verifyOtp(mobile: String, otp: String) =
        viewModelScope.launch {
            // A new random UUID is generated on each call, so retrying the same OTP sends a
            // different identifier every time.
            registerDeviceRepo.verifyOtp(mobile, otp, token.orEmpty(), UUID.randomUUID().toString()).collect {
                // postValue can be called from any thread, but if several results arrive before
                // the main thread runs, observers may see only the last one.
                _responseOtpVerify.postValue(it)
            }
        }


    fun activateDevice() =
        viewModelScope.launch {
            registerDeviceRepo.activateDevice(keyInjectionRequest).collect {
                _responseActivation.postValue(it)
            }
        }

    fun reActivateDevice(id: String) =
        viewModelScope.launch {
            registerDeviceRepo.reActivateDevice(id)
                .collect(MAtmRegisterDeviceViewModelReActivateDeviceClosure1x1(this@MAtmRegisterDeviceViewModel))
        }

    fun saveDeviceDetailsIntoDB() =
        viewModelScope.launch(Dispatchers.IO) {
            registerDeviceRepo.saveDeviceDetailsIntoDB(keyInjectionRequest)
        }

    fun updateDeviceActivationStatus(status: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            registerDeviceRepo.updateDeviceActiveStatusIntoDB(status, keyInjectionRequest)
        }

    fun getDeviceDetails(macAddress: String) =
        viewModelScope.launch(Dispatchers.IO) {
            // Each lookup replaces the whole list seen by observers.
            _allDeviceList.postValue(registerDeviceRepo.getDeviceDetails(macAddress))
        }

    fun getData(
        ipos: IPOS,
        deviceType: String?,
        callback: () -> Unit
    ) {
        // Uses the base class's io dispatcher rather than Dispatchers.IO, and returns Unit, so the
        // caller gets no Job to cancel or join.
        viewModelScope.launch(
            coroutineDispatcherProvider.io,
            block = MAtmRegisterDeviceViewModelGetDataClosure(deviceType, ipos, this, callback)
        )
    }
}
