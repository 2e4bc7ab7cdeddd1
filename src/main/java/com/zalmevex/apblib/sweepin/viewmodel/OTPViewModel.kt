/*
 * Sends an OTP through SendOTPRepo and reports the result on two LiveData streams. On success the
 * reply data and IVR header are posted together, and failures of either kind post an error
 * message.
 */
package com.zalmevex.apblib.sweepin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.repository.SendOTPRepo
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse
import com.garnerex.retailer.feature.retonboarding.model.OTPViewModelIVR
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OTPViewModel : ViewModel() {
    private val mOtpLiveData = MutableLiveData<OTPViewModelIVR>()
    private val mOtpErrorLiveData = MutableLiveData<String>()
    private val mCompositeDisposable = CompositeDisposable()
    private val mSendOtpRepository = SendOTPRepo()

    fun getOtpLiveData(): MutableLiveData<OTPViewModelIVR> {
        return mOtpLiveData
    }

    fun getErrorLiveData(): MutableLiveData<String> {
        return mOtpErrorLiveData
    }

    /**
     * Every call starts a new send, and its subscription is kept in mCompositeDisposable through
     * onSubscribe. No scheduler is applied here, and postValue lets results arrive from a
     * background thread.
     */
    fun sendOTP(mobileNumber: String?, otpType: Int, feSessionId: String) {
        mSendOtpRepository.sendOTP(mobileNumber, otpType, feSessionId)
                .subscribe(object : SingleObserver<SendOTPIntraResponse> {
                    override fun onError(e: Throwable) {
                        // The message of a Throwable can be null, so observers may receive null on
                        // this stream.
                        mOtpErrorLiveData.postValue(e.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(response: SendOTPIntraResponse) {
                        response.also {
                            // A reply the server marks unsuccessful goes to the same error stream
                            // as thrown errors, carrying the reply's errorMessage.
                            if (it.isSuccessful()) {
                                // Casts the reply data to SendOTPIntraResponseDTO.DataDTO and
                                // pairs it with the IVR header in one OTPViewModelIVR.
                                mOtpLiveData.postValue(
                                    OTPViewModelIVR(
                                        response.data as SendOTPIntraResponseDTO.DataDTO, response.getIVRHeader())
                                )
                            } else {
                                mOtpErrorLiveData.postValue(response.errorMessage)
                            }
                        }
                    }

                })
                
    }
}
