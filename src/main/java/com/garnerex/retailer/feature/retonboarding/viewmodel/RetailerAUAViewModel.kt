/*
 * Submits a retailer AUA onboarding request through the onboarding repository and splits the
 * outcome across three LiveData streams. On success, the response's metaToken is copied into the
 * data object before it is posted. An unsuccessful reply flagged as blacklisted is wrapped in a
 * RetailerErrorModel and sent to its own stream. Every other unsuccessful reply and every thrown
 * error post a plain message to the error stream.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RetailerAUAViewModel: ViewModel() {
    private val mRetailerAUALiveData: MutableLiveData<RetailerAUAResponseDTO.DataDTO?> =
        MutableLiveData()
    private val mRetailerAUAErrorLiveData: MutableLiveData<String> =
        MutableLiveData()

    /**
     * The getter is declared before its field. The field is initialized at construction, before
     * any method can be called.
     */
    fun getRetailerBlackListed(): LiveData<RetailerErrorModel> {
        return mRetailerBlackListed
    }

    private val mRetailerBlackListed: MutableLiveData<RetailerErrorModel> = MutableLiveData()
    /**
     * Each doRetailerAUA call's Disposable is added here in onSubscribe.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mRetailerOnboardRepository : RetailerOnboardRepository = RetailerOnboardRepository()

    fun doRetailerAUA(dto: RetAUAOnBoardingRequestDTO){
        mRetailerOnboardRepository.doRetailerAUA(dto).
        subscribe(object : SingleObserver<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>) {
                if(t.isSuccessful) {
                    // Unlike the eSign flow, data is dereferenced here without ?., so a successful
                    // reply must carry data. A null metaToken is stored as "".
                    t.data.metaToken = if (t.metaToken != null) t.metaToken else ""
                    mRetailerAUALiveData.postValue(t.data)
                } else{
                    // Blacklisted failures go only to mRetailerBlackListed, built with true and
                    // the reply's errorMessage. The plain error stream receives nothing in that
                    // case, so screens must observe both.
                    if (t.isRetailerBlackListed) {
                        val errorModel = RetailerErrorModel(true,t.errorMessage)
                        mRetailerBlackListed.postValue(errorModel)
                    } else {
                        mRetailerAUAErrorLiveData.postValue(t.errorMessage)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Thrown errors never reach the blacklist stream, because only a received reply
                // carries the isRetailerBlackListed flag.
                mRetailerAUAErrorLiveData.postValue(e.message)
            }
        })
    }

    fun getRetailerAUALiveData(): LiveData<RetailerAUAResponseDTO.DataDTO?> {
        return mRetailerAUALiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mRetailerAUAErrorLiveData
    }

}
