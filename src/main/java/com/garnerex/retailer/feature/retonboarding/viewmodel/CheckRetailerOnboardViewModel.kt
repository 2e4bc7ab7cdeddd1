/*
 * Asks the onboarding repository whether onboarding applies to a given number and turns the single
 * reply into one of two LiveData streams. getRetailerOnboardingVisibility starts the request. A
 * successful response posts its data to the visibility stream, while an unsuccessful response or a
 * thrown error posts a message to the error stream. Screens observe the two getters, which return
 * read-only views of the same MutableLiveData instances that the callbacks write to.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CheckRetailerOnboardViewModel : ViewModel() {
    private val mCheckRetailerOnboardLiveData: MutableLiveData<CheckOnboardVisibilityResponseDTO.DataDTO?> =
        MutableLiveData()
    private val mCheckRetailerOnboardErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Each request's Disposable is added here in onSubscribe, so every subscription this ViewModel
     * starts is held in one container.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mRetailerOnboardRepository: RetailerOnboardRepository =
        RetailerOnboardRepository()

    fun getRetailerOnboardingVisibility(number: String) {
        mRetailerOnboardRepository.checkRetOnboardVisibility(number)
            .subscribe(object : SingleObserver<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // postValue can be called from any thread and delivers on the main thread. If
                // several values are posted before delivery, observers see only the last one.
                override fun onSuccess(t: APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>) {
                    if (t.isSuccessful) mCheckRetailerOnboardLiveData.postValue(t.data)
                    else mCheckRetailerOnboardErrorLiveData.postValue(t.errorMessage)
                }

                // Network or parsing failures arrive here instead of onSuccess, and e.message may
                // be null, which the String? type of this stream allows.
                override fun onError(e: Throwable) {
                    mCheckRetailerOnboardErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getRetailerOnboardingVisibilityLiveData(): LiveData<CheckOnboardVisibilityResponseDTO.DataDTO?> {
        return mCheckRetailerOnboardLiveData
    }

    fun getErrorLiveData(): LiveData<String?> {
        return mCheckRetailerOnboardErrorLiveData
    }
}
