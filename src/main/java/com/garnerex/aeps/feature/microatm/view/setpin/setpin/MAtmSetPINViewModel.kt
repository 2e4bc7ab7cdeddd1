/*
 * Drives two set-PIN requests, MPIN submission and customer PIN setting, and pushes every result
 * into its own LiveData for the screen to observe. Both run in viewModelScope, so collection stops
 * when the ViewModel is cleared.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel

import kotlinx.coroutines.launch

class MAtmSetPINViewModel : MAtmBaseViewModel() {
    private val repo: SetPINRepo = SetPINRepoImp()

    private val _responseSetCustomerPIN = MutableLiveData<MAtmResult<SetPINRes>>()
    internal val responseSetCustomerPIN: LiveData<MAtmResult<SetPINRes>> =
        _responseSetCustomerPIN

    private val _mPinResponse = MutableLiveData<MAtmResult<MPinResponse>>()
    internal val mPinResponse: LiveData<MAtmResult<MPinResponse>> =
        _mPinResponse

    /**
     * Read once at construction. If "mobileNo" is missing, the empty default is sent as the user
     * id.
     */
    private val userId: String = APBSharedPrefrenceUtil.getString(
            "mobileNo", ""
    )

    fun postMPin(mPin: String, token: String) = viewModelScope.launch {
        repo.postMPin(mPin, token, userId)?.collect {
            // postValue works off the main thread, but if several results arrive before the main
            // thread runs, observers see only the latest.
            _mPinResponse.postValue(it)
        }
    }

    fun setCustomerPIN(token: String) = viewModelScope.launch {
        repo.setCustomerPIN(token)?.collect {
            _responseSetCustomerPIN.postValue(it)
        }
    }
}
