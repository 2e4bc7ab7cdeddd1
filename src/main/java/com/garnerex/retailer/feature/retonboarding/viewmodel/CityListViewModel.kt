/*
 * Loads the cities of a state from PincodeLookUpRepo and routes the single reply either to a data
 * stream or to an error stream. getCityList starts the request, and the two getters expose
 * read-only views of the same MutableLiveData that the callbacks write to. Observers should watch
 * both streams, because a call produces a value on only one of them.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.GetCityListResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.PincodeLookUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CityListViewModel : ViewModel() {
    private val mCityListLiveData: MutableLiveData<GetCityListResponseDTO.DataDTO> =
        MutableLiveData()
    private val mCityListErrorLiveData: MutableLiveData<String> =
        MutableLiveData()
    /**
     * Collects the Disposable of each getCityList call in onSubscribe, so repeated calls add to
     * the same container.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mPinCodeRepository: PincodeLookUpRepo =
        PincodeLookUpRepo()

    fun getCityList(state: String) {
        mPinCodeRepository.getCityList(state).
        subscribe(object: SingleObserver<APBCommonRestResponse<GetCityListResponseDTO.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<GetCityListResponseDTO.DataDTO>) {
                // isSuccessful alone picks the stream. A reply that arrives but is marked
                // unsuccessful is reported through errorMessage, the same way a thrown error is.
                if (t.isSuccessful) mCityListLiveData.postValue(t.data) else mCityListErrorLiveData.postValue(t.errorMessage)
            }

            override fun onError(e: Throwable) {
                // A thrown error yields its message text, which may be absent, so error observers
                // should tolerate an empty message.
                mCityListErrorLiveData.postValue(e.message)
            }
        })
    }

    fun getCityListLiveData(): LiveData<GetCityListResponseDTO.DataDTO> {
        return mCityListLiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mCityListErrorLiveData
    }
}
