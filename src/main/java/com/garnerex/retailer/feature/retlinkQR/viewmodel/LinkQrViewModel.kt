/*
 * Exposes the link-QR call to the UI as two LiveData streams. doVerifyLinkQr subscribes to the
 * repository's Single, and each call starts a new request. The result lands either in the
 * linked-response stream or in the error stream, which screens observe through the getters.
 */
package com.garnerex.retailer.feature.retlinkQR.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO
import com.garnerex.retailer.feature.retlinkQR.repository.ValidateQrRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LinkQrViewModel : ViewModel() {

    private val mLinkQrResponseDTO: MutableLiveData<LinkQrResponseDTO> = MutableLiveData()
    private val mLinkQreErrorLiveData: MutableLiveData<String> = MutableLiveData()
    private val mCompositeDisposable = CompositeDisposable()
    private val mValidateQrRepository = ValidateQrRepository()
    fun doVerifyLinkQr(dto: LinkQrRequestDTO) {
        mValidateQrRepository.doLinkQr(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<LinkQrResponseDTO>> {
                override fun onSuccess(response: APBCommonRestResponse<LinkQrResponseDTO>) {
                    // A failed call still arrives here as a wrapper, so this branch, not onError,
                    // handles server and network failures. Note that the error stream gets the
                    // response code, not a message.
                    if (response.isSuccessful) {
                        // postValue works from whatever thread the network callback uses; a null
                        // data field posts null.
                        mLinkQrResponseDTO.postValue(response.data as LinkQrResponseDTO?)
                    } else {
                        mLinkQreErrorLiveData.postValue(response.code)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Reached when building or starting the task throws inside Single.create, since
                // the listeners themselves only emit onSuccess.
                override fun onError(e: Throwable) {
                    mLinkQreErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getErrorLiveData(): LiveData<String> {
        return mLinkQreErrorLiveData
    }

    fun getLinkQrLiveData(): LiveData<LinkQrResponseDTO> {
        return mLinkQrResponseDTO
    }
}
