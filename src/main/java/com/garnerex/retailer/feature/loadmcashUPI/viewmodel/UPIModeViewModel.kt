/*
 * Fetches UPI mode data for an amount from BalanceTopUpRepo and publishes either the returned data
 * or an error message to observers. Unlike the other view models here, the LiveData and disposable
 * fields are non-null, so they are used without !!. Only the repository is nullable.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class UPIModeViewModel : ViewModel(){

    private  var mUpiModeLiveData = MutableLiveData<UPIModeResponseDTO.DataDTO>()
    fun getUpiModeLiveData(): LiveData<UPIModeResponseDTO.DataDTO>? = mUpiModeLiveData

    private var mErrorLiveData = MutableLiveData<String>()
    fun getErrorLiveData(): LiveData<String>? = mErrorLiveData

    private var mCompositeDisposable = CompositeDisposable()

    private var mBalanceTopUpRepo: BalanceTopUpRepo? = BalanceTopUpRepo()


    fun getUpiUrl(amount: String?){
        // The amount, which may be null, is sent together with the fixed value 1. A null
        // repository or Single skips the request and leaves both streams unchanged.
        mBalanceTopUpRepo?.getUpiUrl(amount,1)?.subscribe(object : SingleObserver<APBCommonRestResponse<UPIModeResponseDTO.DataDTO>>{
            override fun onSuccess(response: APBCommonRestResponse<UPIModeResponseDTO.DataDTO>) {
                if (response.isSuccessful){
                    mUpiModeLiveData.postValue(response.data)
                }else{
                    mErrorLiveData.postValue(response.errorMessage)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                // A throwable without a message posts null to error observers.
                mErrorLiveData.postValue(e.message)
            }

        })
    }
}
