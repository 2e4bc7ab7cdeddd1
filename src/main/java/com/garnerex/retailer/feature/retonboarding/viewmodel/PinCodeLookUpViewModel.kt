/*
 * Looks up a pin code through PincodeLookUpRepo and posts the reply's data or an error message to
 * two LiveData streams. getPinCodeData starts the request. Screens observe
 * getPinCodeLookUpLiveData for the result and getErrorLiveData for failures, and each call
 * produces a value on only one of the two streams.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PinCodeLookUpViewModel : ViewModel() {
    private val mPinCodeLookUpLiveData: MutableLiveData<PincodeResponseDTO.DataDTO?> =
        MutableLiveData()
    private val mPinCodeLookUpErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Collects each lookup's Disposable in onSubscribe, so every getPinCodeData call adds its
     * subscription here.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mPinCodeRepository: PincodeLookUpRepo =
        PincodeLookUpRepo()

    /**
     * pinCode is nullable and is passed on as is, without any check in this method.
     */
    fun getPinCodeData(pinCode: String?) {
        mPinCodeRepository.pincodeLookUp(pinCode).
            subscribe(object : SingleObserver<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: APBCommonRestResponse<PincodeResponseDTO.DataDTO>) {
                    // Reply data goes out as received. When isSuccessful is false, the reply's
                    // errorMessage is posted to the error stream.
                    if (t.isSuccessful) mPinCodeLookUpLiveData.postValue(t.data) else mPinCodeLookUpErrorLiveData.postValue(t.errorMessage)
                }

                override fun onError(e: Throwable) {
                    // Exceptions raised by the request post only their message, which may be null.
                    mPinCodeLookUpErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getPinCodeLookUpLiveData(): LiveData<PincodeResponseDTO.DataDTO?> {
        return mPinCodeLookUpLiveData
    }

    fun getErrorLiveData(): LiveData<String?> {
        return mPinCodeLookUpErrorLiveData
    }

}
