/*
 * Runs biometric validation for the capture fragment. validateCustomerBiometric launches a
 * coroutine in viewModelScope that collects the repository's flow. Each result it emits is posted
 * to a LiveData that the fragment observes.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import com.garnerex.core.biometric.pidblock.PIDDataClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MAtmCaptureBiometricViewModel : MAtmBaseViewModel() {

    private val repo: SetPINRepo = SetPINRepoImp()

    private val _responseValidateBiometric = MutableLiveData<MAtmResult<BioMetricDataRes>>()
    internal val responseValidateBiometric: LiveData<MAtmResult<BioMetricDataRes>> =
        _responseValidateBiometric


    /**
     * Returns the launched Job so the caller can cancel it. If the repository returns null,
     * nothing is posted.
     */
    fun validateCustomerBiometric(
        consent: String,
        mobileNumber: String,
        biometricType: String,
        pidDataClass: PIDDataClass
    ): Job {
        return viewModelScope.launch {
            // postValue is safe from any thread, but values posted in quick succession may merge
            // so the observer sees only the last one.
            repo.validateBiometric(
                consent, mobileNumber, biometricType, pidDataClass
            )?.collect { result ->
                _responseValidateBiometric.postValue(result)
            }
        }
    }


}
