/*
 * Sends a shop address update through the retailer onboarding repository and reports the outcome
 * on two read-only String LiveData streams. updateShopAddress subscribes to a Single and adds its
 * Disposable to the shared CompositeDisposable. Success goes to one stream and both kinds of
 * failure go to the other.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class UpdateAddressViewModel:ViewModel(){

    private var mUpdateAddressLiveData = MutableLiveData<String>()
    private var mUpdateAddressErrorLiveData = MutableLiveData<String>()

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mRetailerOnboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()


    fun updateShopAddress(dto: RetAddressReqDTO) {
        mRetailerOnboardRepository.saveShopAddress(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<Any>>> {
                // A thrown error and a response flagged unsuccessful both land on the same String
                // stream, so observers see only the text.
                override fun onError(e: Throwable) {
                    mUpdateAddressErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<CommonResponseDTO<Any>>) {
                    if (response.isSuccessful()) {
                        // Success posts the response's metaToken, not the CommonResponseDTO body,
                        // so observers of the success stream receive only that token string.
                        mUpdateAddressLiveData.postValue(response.metaToken)
                    } else {
                        mUpdateAddressErrorLiveData.postValue(response.errorMessage)
                    }
                }
            })
    }


    /**
     * Returns the address-update success stream, where screens read the metaToken posted above.
     */
    fun getRetailerKUALiveData(): LiveData<String> {
        return mUpdateAddressLiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mUpdateAddressErrorLiveData
    }
}
