/*
 * Runs employer-registration calls for the UI. Each public method subscribes to a Single from
 * SalaryEmpoRepository and turns the APBCommonRestResponse into a post on a SingleLiveEvent field.
 * A success posts the data to that method's own result field. A failed flag or an exception posts
 * a message to errorMutableData, except for pincode lookup, which has its own error field. Every
 * subscription's Disposable is added to mCompositeDisposable.
 */
package com.garnerex.retailer.feature.emporegister.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.emporegister.model.EmpTypeResponse
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.emporegister.model.SaveEmpRequest
import com.garnerex.retailer.feature.emporegister.model.SaveEmpResponse
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.emporegister.repo.SalaryEmpoRepository
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class EmpRegistrationViewModel(application: Application) : AndroidViewModel(
    application
) {

    private var empoRepository = SalaryEmpoRepository();
    /**
     * This is the shared error field for the employee-type, OTP and save calls. It gets either the
     * server's errorMessage or the exception message, and either one may be null.
     */
    var errorMutableData: SingleLiveEvent<String?> = SingleLiveEvent<String?>();
    /**
     * Holds the Disposable passed to each observer's onSubscribe, so all requests of this view
     * model are kept together.
     */
    private var mCompositeDisposable = CompositeDisposable()

    var emptypeResponseData = SingleLiveEvent<EmpTypeResponse.DataDTO>()
    var saveEmpResponseData = SingleLiveEvent<SaveEmpResponse.DataDTO>()
    var getOTPResponseData = SingleLiveEvent<OtpResponse.DataDTO>()
    var mPinCodeLookUpLiveData: SingleLiveEvent<PincodeResponseDTO.DataDTO> =
        SingleLiveEvent<PincodeResponseDTO.DataDTO>()
    /**
     * Pincode lookup failures go here instead of errorMutableData, so observers of the general
     * error field never see them.
     */
    var mPinCodeLookUpErrorLiveData: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    fun getEmpTypeList() {
        // If the repository returns null, the safe call below skips the request and nothing is
        // posted.
        var spinnerListSingle = empoRepository.getEmpTypes()
        spinnerListSingle?.subscribe(object : SingleObserver<APBCommonRestResponse<EmpTypeResponse.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                // Every callback uses postValue because it can be called from any thread, unlike
                // setValue.
                errorMutableData.postValue(e.message)
            }

            override fun onSuccess(response: APBCommonRestResponse<EmpTypeResponse.DataDTO>) {
                if (response.isSuccessful) {
                    emptypeResponseData.postValue(response.data)
                } else {
                    errorMutableData.postValue(response.errorMessage)
                }
            }

        })
    }

    /**
     * The from string is only forwarded to sendOTPandVerify. Whatever request it leads to, a
     * success posts to getOTPResponseData.
     */
    fun getOTP( req: SendOTPRequest, from: String) {
        var otpResponseData = empoRepository.sendOTPandVerify(req, from)
        otpResponseData?.subscribe(object : SingleObserver<APBCommonRestResponse<OtpResponse.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }

            override fun onSuccess(response: APBCommonRestResponse<OtpResponse.DataDTO>) {
                if (response.isSuccessful) {
                    getOTPResponseData.postValue(response.data)
                } else {
                    errorMutableData.postValue(response.errorMessage)
                }
            }

        })
    }
    fun getPinCodeData(pincode: String?) {
        // A null pincode is passed to pincodeLookUp unchanged.
        empoRepository.pincodeLookUp(pincode )
            .subscribe(object : SingleObserver<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<PincodeResponseDTO.DataDTO>) {
                    if (response.isSuccessful) {
                        mPinCodeLookUpLiveData.postValue(response.data)
                    } else {
                        mPinCodeLookUpErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    mPinCodeLookUpErrorLiveData.postValue(e.message)
                }
            })
    }


    fun getSaveEmployerData(req: SaveEmpRequest) {
        // This local variable shadows the field of the same name. That is why the success branch
        // below names the field through this@EmpRegistrationViewModel.
        var saveEmpResponseData = empoRepository.saveEmployerDetails(req)
        saveEmpResponseData?.subscribe(object : SingleObserver<APBCommonRestResponse<SaveEmpResponse.DataDTO>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                errorMutableData.postValue(e.message)
            }

            override fun onSuccess(response: APBCommonRestResponse<SaveEmpResponse.DataDTO>) {
                if (response.isSuccessful) {
                    this@EmpRegistrationViewModel.saveEmpResponseData.postValue(response.data)
                } else {
                    // Joins the error item descriptions with a blank line between them, so
                    // descriptions A and B become A, a blank line, then B. A null or empty list
                    // gives null, and then the top-level errorMessage is posted instead.
                    val errorMsg = response.errorItem?.takeIf { it.isNotEmpty() }
                        ?.joinToString("\n\n") { it.description }
                    errorMutableData.postValue(errorMsg ?: response.errorMessage)
                }
            }
        })

    }
}
