/*
 * Requests eSign documents from the onboarding repository for a GetEsignDocsRequestDto and
 * publishes the reply on two LiveData streams. On success, the response-level metaToken is copied
 * into the data object before posting, so observers of the data stream can read the token from the
 * DTO alone. Failures, whether reported in the reply or thrown, post a message to the error
 * stream.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GetEsignDocsViewModel : ViewModel() {
    private val mGetEsignDocsLiveData: MutableLiveData<RetESignDocsResponseDTO.DataDTO?> =
        MutableLiveData()
    private val mGetEsignDocsErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Each request's Disposable is added in onSubscribe, so repeated getESignDocs calls accumulate
     * in this one container.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private val mRetailerOnboardRepository: RetailerOnboardRepository =
        RetailerOnboardRepository()

    fun getESignDocs(dto: GetEsignDocsRequestDto) {
        mRetailerOnboardRepository.getESignDocs(dto).subscribe(object : SingleObserver<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(t: APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>) {
                if (t.isSuccessful) {
                    // The ?. skips the copy when data is null, and that null data is still posted.
                    // Otherwise a missing token becomes "", so readers get an empty string rather
                    // than null.
                    t.data?.metaToken = if (t.metaToken != null) t.metaToken else ""
                    mGetEsignDocsLiveData.postValue(t.data)
                } else
                    mGetEsignDocsErrorLiveData.postValue(t.errorMessage)
            }

            // Thrown errors bypass the token copy and carry only the exception message.
            override fun onError(e: Throwable) {
                mGetEsignDocsErrorLiveData.postValue(e.message)
            }
        })

    }

    fun getESignDocsLiveData(): LiveData<RetESignDocsResponseDTO.DataDTO?> {
        return mGetEsignDocsLiveData
    }

    fun getErrorLiveData(): LiveData<String?> {
        return mGetEsignDocsErrorLiveData
    }

}
