/*
 * Mirrors the link view model for QR validation. doVerifyLinkQr subscribes to the repository's
 * validate Single and posts either the DataDTO or an error text, which the UI reads through
 * getLinkQrLiveData and getErrorLiveData. Both streams are typed nullable, so observers can
 * receive null data or a null message.
 */
package com.garnerex.retailer.feature.retlinkQR.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO
import com.garnerex.retailer.feature.retlinkQR.repository.ValidateQrRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ValidateQrViewModel : ViewModel() {

    private val mValidateQrResponseDTO: MutableLiveData<ValidateQrResponseDTO.DataDTO?> = MutableLiveData()
    private val mValidateQreErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    private val mCompositeDisposable = CompositeDisposable()
    private val mValidateQrRepository =
        ValidateQrRepository()

    fun doVerifyLinkQr(dto: ValidateQrRequestDTO) {
        mValidateQrRepository.doValidateQr(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>> {
                override fun onSuccess(response: APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>) {
                    // Failures reach this branch, not onError, because the repository wraps Volley
                    // errors as successes. Here the error stream gets errorMessage, whereas the
                    // link view model posts the code.
                    if (response.isSuccessful) {
                        mValidateQrResponseDTO.postValue(response.data as ValidateQrResponseDTO.DataDTO?)
                    } else {
                        mValidateQreErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Every subscription is collected here, one per doVerifyLinkQr call.
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    // e.message may be null, which the nullable error type allows.
                    mValidateQreErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getErrorLiveData(): LiveData<String?> {
        return mValidateQreErrorLiveData
    }

    fun getLinkQrLiveData(): LiveData<ValidateQrResponseDTO.DataDTO?> {
        return mValidateQrResponseDTO
    }
}
