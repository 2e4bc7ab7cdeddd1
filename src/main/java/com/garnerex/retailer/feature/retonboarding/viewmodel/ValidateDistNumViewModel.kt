/*
 * Checks a distributor number with the retailer onboarding repository and exposes the verdict as
 * two read-only String LiveData streams. doVerifyDistNum subscribes to a Single and holds its
 * Disposable in the shared CompositeDisposable. It posts the server's success message on success,
 * or an error text otherwise.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ValidateDistNumViewModel: ViewModel() {

    private var mValidateDistNumLiveData = MutableLiveData<String>()
    private var mValidateDistNumErrorLiveData = MutableLiveData<String>()

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mRetailerOnboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()

    fun doVerifyDistNum(dto: ValidateDistNumRequestDTO)  {
        mRetailerOnboardRepository
            .doVerifyDistNum(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {
                override fun onError(e: Throwable) {
                    mValidateDistNumErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<CommonResponseDTO<*>>) {
                    if (response.isSuccessful()) {
                        // Posts the successMessage string as the result, so observers of
                        // getRetailerValidateNumLiveData react to that text rather than to any
                        // data field.
                        mValidateDistNumLiveData.postValue(response.successMessage)
                    } else {
                        mValidateDistNumErrorLiveData.postValue(response.errorMessage)
                    }
                }
            })
    }


    fun getRetailerValidateNumLiveData(): LiveData<String> {
        return mValidateDistNumLiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mValidateDistNumErrorLiveData
    }
}
