/*
 * Fetches the mCash profile for an account and publishes it to observers. A successful response
 * goes to one LiveData, while a failed response or a thrown error goes to a second one as text.
 * The subscription's disposable is added to the shared composite. Values are sent with postValue,
 * so results from a background thread reach observers on the main thread.
 */
package com.garnerex.retailer.feature.myprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO
import com.garnerex.retailer.feature.myprofile.repository.MCashRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MCashProfileViewModel : ViewModel() {

    private var mCashRepository: MCashRepository? = MCashRepository()

    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var mMCashProfileLiveData: MutableLiveData<MCashProfileResponseDTO.DataDTO>? = MutableLiveData<MCashProfileResponseDTO.DataDTO>()
    private var mMCashProfileErrorData: MutableLiveData<String>? = MutableLiveData<String>()

    fun getMCashProfile(accountNo: String){

        // If getProfileMCashInfo returns null, nothing is subscribed and neither stream changes.
        mCashRepository?.getProfileMCashInfo(accountNo)?.subscribe(object :
            SingleObserver<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable!!.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>) {
                if (response.isSuccessful){
                    mMCashProfileLiveData?.postValue(response.data)
                }else{
                    // The server error message is posted even when it is null, so observers should
                    // expect an empty value.
                    mMCashProfileErrorData?.postValue(response.errorMessage)
                }
            }

            override fun onError(e: Throwable) {
                // Transport or parsing failures land in the same stream as server-reported
                // failures, so observers cannot tell them apart.
                mMCashProfileErrorData?.postValue(e.message)
            }


        })
    }

    /**
     * Returns the field typed as read-only LiveData, so only this ViewModel can post profile data.
     */
    fun getMCashProfileLiveData(): LiveData<MCashProfileResponseDTO.DataDTO>? {
        return  mMCashProfileLiveData
    }

    fun getMCashProfileErrorData(): LiveData<String>? {
        return  mMCashProfileErrorData
    }
}
