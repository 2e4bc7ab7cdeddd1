/*
 * Verifies a retailer OTP through the onboarding repository and reports the outcome on two
 * read-only LiveData streams. The error stream carries a whole APBCommonRestResponse. A failed
 * server response therefore reaches observers with all its fields, and a thrown error is wrapped
 * in a newly built response. doVerifyRetailerOTP adds each subscription's Disposable to the shared
 * CompositeDisposable.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VerifyOTPViewModel: ViewModel()  {
    private var mVerifyOTPLiveData = MutableLiveData<VerifyOTPResponseDTO.DataDTO>()
    private var mVerifyOTPErrorLiveData = MutableLiveData<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>>()

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mRetailerOnboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()

    fun doVerifyRetailerOTP(dto: VerifyOTPRequestDTO, pincode: String) {
    mRetailerOnboardRepository
    .doVerifyOTP(dto, pincode)
    .subscribe(object : SingleObserver<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> {
        override fun onError(e: Throwable) {
            // Builds an empty response so that thrown errors share the error stream's type. Only
            // errorDetails.messageText is filled, from the throwable's message, which may be null.
            val response = APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>()
            response.errorDetails.messageText = e.message
            mVerifyOTPErrorLiveData.postValue(response)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>) {
                if (response.isSuccessful()) {
                    val data = response.data

                    // Copies metaDescription onto the payload's metadesc, or "" when it is absent,
                    // so observers read a non-null value.
                    data.metadesc = if (response.metaDescription != null) {
                        response.metaDescription
                    } else {
                        ""
                    }

                    mVerifyOTPLiveData.postValue(response.data)
                }
                else {
                    // The unsuccessful response is posted unchanged, and observers read its code
                    // and messages.
                    mVerifyOTPErrorLiveData.postValue(response)
                }
            }
        })
    }


    fun getRetailerKUALiveData(): LiveData<VerifyOTPResponseDTO.DataDTO> {
        return mVerifyOTPLiveData
    }

    fun getErrorLiveData(): LiveData<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> {
        return mVerifyOTPErrorLiveData
    }
}
