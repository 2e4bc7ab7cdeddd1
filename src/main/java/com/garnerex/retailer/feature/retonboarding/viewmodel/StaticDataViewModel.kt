/*
 * Fetches static onboarding data and publishes it to LiveData for the screen. getStaticData
 * subscribes to the repository's Single and keeps the Disposable in a CompositeDisposable. It then
 * posts either the payload or an error message, and logs each branch at error level under a fixed
 * tag.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository
import com.google.gson.Gson

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class StaticDataViewModel:ViewModel() {


    private var mstaticLiveData = MutableLiveData<StaticDataResponseDTO.DataDTO>()
    /**
     * This field is public and mutable, so callers can observe the error stream and also write to
     * it directly, unlike the private payload field.
     */
    val mErrorLiveData = MutableLiveData<String>()
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private var monboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()

    /**
     * Returns the MutableLiveData itself rather than a LiveData view, so a caller can post into
     * it.
     */
    fun getMstaticLiveData(): MutableLiveData<StaticDataResponseDTO.DataDTO>{
        return mstaticLiveData

    }

    fun getStaticData() {
        monboardRepository.getStaticData()
            .subscribe(object : SingleObserver<APBCommonRestResponse<StaticDataResponseDTO.DataDTO>>{
                override fun onError(e: Throwable) {
                    LogUtils.errorLog("TAG"," Entity Type onError "+ e.message)
                    mErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<StaticDataResponseDTO.DataDTO>) {
                    if(response.isSuccessful){

                        // Serialises coposEntityType to JSON with Gson only for the log line. The
                        // payload posted next is not changed by it.
                        LogUtils.errorLog("TAG"," Entity Type "+ Gson().toJson(response.data.coposEntityType))
                        mstaticLiveData.postValue(response.data)
                    }else{
                        LogUtils.errorLog("TAG"," Entity Type error "+ response.errorMessage)
                        mErrorLiveData.postValue(response.errorMessage)
                    }
                }
            })
    }
}
