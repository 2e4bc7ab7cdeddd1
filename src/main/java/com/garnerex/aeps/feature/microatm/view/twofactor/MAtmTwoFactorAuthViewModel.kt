/*
 * Handles the OTP step of micro-ATM two-factor authentication. Each call launches a coroutine in
 * viewModelScope that collects the repository's flow and posts every emitted MAtmResult to
 * LiveData that the view observes. Set token before calling verifyOtp, because verifyOtp passes it
 * to the repository.
 */
package com.garnerex.aeps.feature.microatm.view.twofactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo
import com.garnerex.aeps.feature.microatm.repository.twofactorauth.MAtmTwoFactorAuthRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MAtmTwoFactorAuthViewModel : MAtmBaseViewModel() {
    private val repo: OtpRepo = MAtmTwoFactorAuthRepoImp()
    /**
     * Starts as an empty string rather than null; if it is set to null, verifyOtp still launches
     * but posts nothing.
     */
    internal var token: String? = ""
    private val _responseSentOtp = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseSentOtp: LiveData<MAtmResult<OtpResponse>> = _responseSentOtp

    private val _responseOtpVerify = MutableLiveData<MAtmResult<OtpResponse>>()
    internal val responseOtpVerify: LiveData<MAtmResult<OtpResponse>> = _responseOtpVerify

    private val _responseBioMetric = MutableLiveData<MAtmResult<BioMetricDataRes>>()
    internal val responseBioMetric: LiveData<MAtmResult<BioMetricDataRes>> = _responseBioMetric

    /**
     * postValue can be called off the main thread; if several results arrive before it dispatches,
     * observers see only the last one.
     */
    fun sendOtp(mobileNo: String): Job = viewModelScope.launch {
        repo.sendOtp(mobileNo).collect {
            _responseSentOtp.postValue(it)
        }
    }

    fun verifyOtp(mobile: String, otp: String, requestId: String): Job = viewModelScope.launch {
        token?.let {token->
            repo.verifyOtp(mobile, otp, token, requestId).collect {
                _responseOtpVerify.postValue(it)
            }
        }
    }
}
