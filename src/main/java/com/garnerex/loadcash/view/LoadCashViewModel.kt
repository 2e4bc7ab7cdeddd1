/*
 * Holds the load-cash screen state. Each public method starts a coroutine in viewModelScope that
 * collects a repository flow and posts every emitted result into a MutableLiveData. Observers read
 * each result through the matching read-only LiveData. Sending an OTP, verifying it and starting
 * the transaction each report on their own stream. token must be set before verifyOtp is called.
 */
package com.garnerex.loadcash.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnerex.loadcash.api.LoadCashResult
import com.garnerex.loadcash.modal.response.loadcash.LoadCashRes
import com.garnerex.loadcash.modal.response.otp.SendOTPRes
import com.garnerex.loadcash.modal.response.otp.VerifyOTPRes
import com.garnerex.loadcash.repository.LoadCashRepo
import com.garnerex.loadcash.repository.LoadCashRepoImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadCashViewModel : ViewModel() {

    /**
     * verifyOtp reads this value, and when it is null that call ends without contacting the
     * repository.
     */
    internal var token: String? = ""

    private val repo: LoadCashRepo = LoadCashRepoImp()

    internal val _responseSentOtp = MutableLiveData<LoadCashResult<SendOTPRes?>>()
    internal val responseSentOtp: LiveData<LoadCashResult<SendOTPRes?>> = _responseSentOtp

    internal val _responseOtpVerify = MutableLiveData<LoadCashResult<VerifyOTPRes?>>()
    internal val responseOtpVerify: LiveData<LoadCashResult<VerifyOTPRes?>> = _responseOtpVerify

    internal val _responseInitiateLoadCash = MutableLiveData<LoadCashResult<LoadCashRes?>>()
    internal val responseInitiateLoadCash: LiveData<LoadCashResult<LoadCashRes?>> =
        _responseInitiateLoadCash

    fun initiateLoadCash(mobile: String, amount: String, custId: String): Job {
        return viewModelScope.launch {
            // postValue hands each result to the main thread, and results posted before delivery
            // are merged, so observers may see only the latest.
            repo.initiateLoadCashTxn(mobile, amount, custId).collect(collector = {
                _responseInitiateLoadCash.postValue(it)
            })
        }
    }

    fun sendOtp(mobileNo: String, amount: String): Job {
        return viewModelScope.launch {
            repo.sendOtp(mobileNo, amount).collect { sendOtpFlow ->
                _responseSentOtp.postValue(sendOtpFlow)
            }
        }
    }

    fun verifyOtp(mobile: String, amount: String, otp: String): Job {
        return viewModelScope.launch {
            token?.let {
                repo.verifyOtp(mobile, amount, otp, it).collect { verifyOtpFlow ->
                    _responseOtpVerify.postValue(verifyOtpFlow)
                }
            }
        }
    }
}
