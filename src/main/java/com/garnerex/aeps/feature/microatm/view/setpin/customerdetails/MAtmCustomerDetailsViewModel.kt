/*
 * Runs a customer-validation request for the set-PIN flow and hands each result to the screen as
 * LiveData. The mobile number and masked card number come from the shared transaction-data
 * instance, so both must be set there before validateCustomerDetails is called.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.customerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepo
import com.garnerex.aeps.feature.microatm.repository.setpin.SetPINRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel

import kotlinx.coroutines.launch

class MAtmCustomerDetailsViewModel : MAtmBaseViewModel() {
    private val repo: SetPINRepo = SetPINRepoImp()

    private val _responseValidateCustomer =
        MutableLiveData<MAtmResult<CustomerDetailsRes>>()
    internal val responseValidateCustomer: LiveData<MAtmResult<CustomerDetailsRes>> =
        _responseValidateCustomer

    fun validateCustomerDetails() = viewModelScope.launch {
        // The !! throws if either value is still null. If the repo returns a null flow, nothing is
        // posted.
        repo.validateCustomerDetails(MAtmTxnDataSingelton.getInstance().mobileNumber!!, MAtmTxnDataSingelton.getInstance().maskCardNo!!)?.collect {
            _responseValidateCustomer.postValue(it)
        }
    }
}
