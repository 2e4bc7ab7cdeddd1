/*
 * Runs customer verification with an OTP and exposes the result on two LiveData streams, one for
 * response data and one for error messages. The subscription is kept in mCompositeDisposable, and
 * results are posted with postValue so they can come from any thread. The fields are assigned in
 * init, so each safe call here always finds a value.
 */
package com.zalmevex.apblib.sweepin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO
import com.zalmevex.apblib.sweepin.repository.SweepInRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VerifyCustomerViewModel : ViewModel() {
    private var mVerifyCustomerLiveData: MutableLiveData<VerifyCustomerResponseDTO.DataDTO?>? = null
    private var mVerifyCustomerErrorLiveData: MutableLiveData<String?>? = null
    private var mSweepInRepository: SweepInRepository? = null
    
    private var mCompositeDisposable: CompositeDisposable? = null

    init {
        mVerifyCustomerLiveData = MutableLiveData()
        mVerifyCustomerErrorLiveData = MutableLiveData()
        // Creates its own repository directly, not through getInstance.
        mSweepInRepository = SweepInRepository()
        mCompositeDisposable = CompositeDisposable()
    }

    fun getVerifyCustomerLiveData(): MutableLiveData<VerifyCustomerResponseDTO.DataDTO?>? {
        return mVerifyCustomerLiveData
    }

    fun getVCErrorLiveData(): MutableLiveData<String?>? {
        return mVerifyCustomerErrorLiveData
    }

    fun verifyCustomer(customerId: String?, otpCode: String, mobileNumber: String?) {
        // The Single is built here, but the request starts only when subscribe runs. No scheduler
        // is applied, so the create block runs on the calling thread.
        mSweepInRepository?.verifyCustomer(customerId, otpCode, mobileNumber)!!
                .subscribe(object : SingleObserver<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> {
                    // The repository turns Volley errors into unsuccessful responses, so this path
                    // carries only throwables raised inside the Single. Their message may be null.
                    override fun onError(e: Throwable) {
                        mVerifyCustomerErrorLiveData?.postValue(e.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable?.add(d)
                    }

                    // A response with the success flag posts its data, which may itself be null.
                    // Any other response, including a wrapped Volley error, posts its errorMessage
                    // to the error stream.
                    override fun onSuccess(response: APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>) {
                        if (response.isSuccessful()) {
                            mVerifyCustomerLiveData?.postValue(response.data)
                        } else {
                            mVerifyCustomerErrorLiveData?.postValue(response.errorMessage)
                        }
                    }
                })
    }
}
