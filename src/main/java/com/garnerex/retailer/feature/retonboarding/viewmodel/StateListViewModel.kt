/*
 * Loads the state list from the pincode lookup repository and exposes the result as two read-only
 * LiveData streams, one for the payload and one for error text. getStateList subscribes to a
 * Single and puts its Disposable into the shared CompositeDisposable. A successful response posts
 * its data, a response flagged unsuccessful posts its errorMessage, and a thrown error posts the
 * throwable's message.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.GetStateListResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class StateListViewModel: ViewModel() {

    private var mStateListLiveData = MutableLiveData<GetStateListResponseDTO.DataDTO>()
    private var mStateListErrorLiveData = MutableLiveData<String>()
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mPinCodeRepository: PincodeLookUpRepo = PincodeLookUpRepo()


    /**
     * Each call starts a new request. Results go through postValue, so a screen observing
     * getStateListLiveData receives the latest list on the main thread.
     */
    fun getStateList() {

        mPinCodeRepository
            .getStateList()
            .subscribe(object : SingleObserver<APBCommonRestResponse<GetStateListResponseDTO.DataDTO>> {
                override fun onError(e: Throwable) {
                    mStateListErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<GetStateListResponseDTO.DataDTO>) {
                    if(response.isSuccessful) {
                        mStateListLiveData.postValue(response.data)
                    } else {
                        mStateListErrorLiveData.postValue(response.errorMessage)
                    }
                }

            })
    }

    fun getStateListLiveData(): LiveData<GetStateListResponseDTO.DataDTO> {
        return mStateListLiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mStateListErrorLiveData
    }
}
