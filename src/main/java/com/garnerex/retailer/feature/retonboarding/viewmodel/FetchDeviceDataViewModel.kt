/*
 * Sends a device-data request through the onboarding repository and reports the outcome on
 * LiveData streams. A reply counts as data only when it is both marked successful and carries an
 * authStatus of 200. A successful reply with any other authStatus is turned into a fixed
 * "AuthToken Mismatch" message. Unsuccessful replies and thrown errors post their message to the
 * same error stream. A separate RetailerErrorModel stream is also exposed through its own getter.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FetchDeviceDataViewModel : ViewModel() {
    private val mRetailerfetchDevicedataLiveData: MutableLiveData<FetchDeviceDataResponseDTO.DataDTO?> =
        MutableLiveData()
    private val mRetailerFetchDeviceDataErrorLiveData: MutableLiveData<String> =
        MutableLiveData()

    /**
     * The getter appears above the field it returns. This works because the field is initialized
     * when the object is constructed, before any method can be called.
     */
    fun getRetailerErrorCodeData(): LiveData<RetailerErrorModel> {
        return mRetailerErrorCodeLiveData
    }
    private val mRetailerErrorCodeLiveData: MutableLiveData<RetailerErrorModel> = MutableLiveData()
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mRetailerOnboardRepository : RetailerOnboardRepository =  RetailerOnboardRepository()

    /**
     * Each call starts a new request. The result arrives later through the observer callbacks, not
     * through a return value.
     */
    fun doFetchDeviceData(dto: FetchDevicedataRequestDTO){
        mRetailerOnboardRepository.doRetailerFetchDeviceData(dto).
            subscribe(object : SingleObserver<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>) {
                    // Example: isSuccessful true with authStatus 200 posts t.data. isSuccessful
                    // true with authStatus 401 posts "AuthToken Mismatch". isSuccessful false
                    // posts t.errorMessage whatever authStatus is.
                    if(t.isSuccessful) {
                        if(t.authStatus==200)
                            mRetailerfetchDevicedataLiveData.postValue(t.data)
                        else
                            mRetailerFetchDeviceDataErrorLiveData.postValue("AuthToken Mismatch")
                    } else
                        mRetailerFetchDeviceDataErrorLiveData.postValue(t.errorMessage)
                }

                override fun onError(e: Throwable) {
                    // Thrown errors skip the authStatus check entirely and post only the exception
                    // message.
                    mRetailerFetchDeviceDataErrorLiveData.postValue(e.message)
                }
            })
    }


    fun getFetchDeviceDataLiveData(): LiveData<FetchDeviceDataResponseDTO.DataDTO?> {
        return mRetailerfetchDevicedataLiveData
    }


    fun getErrorLiveData(): LiveData<String> {
        return mRetailerFetchDeviceDataErrorLiveData
    }


}
