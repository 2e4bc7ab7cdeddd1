/*
 * Runs the retailer KUA onboarding call and routes the outcome into three LiveData streams that a
 * screen observes through the getters. doRetailerKUA subscribes to the repository's Single and
 * adds each Disposable to one shared CompositeDisposable. The SingleObserver then receives exactly
 * one of onSuccess or onError. A successful response posts its data with the meta token attached.
 * A failed response posts either a RetailerErrorModel or a plain message, depending on its code,
 * and a thrown error posts the throwable's message.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RetailerKUAViewModel:ViewModel() {

    /**
     * Holds the latest successful payload. postValue delivers on the main thread, so two quick
     * posts may surface only the second.
     */
    private var mRetailerKUALiveData = MutableLiveData<RetailerKUAResponseDTO.DataDTO>()
    private var mRetailerKUAErrorLiveData = MutableLiveData<String>()
    private var mRetailerErrorCodeLiveData = MutableLiveData<RetailerErrorModel>()

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mRetailerOnboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()


    fun doRetailerKUA(dto: RetKUAOnBoardingRequestDTO, onboardNo: String) {
        mRetailerOnboardRepository
            .doRetailerKUA(dto, onboardNo)
            .subscribe(object : SingleObserver<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>> {
                override fun onError(e: Throwable) {
                    // Throwable.message is nullable, so a failure without a message posts null to
                    // the error stream.
                    mRetailerKUAErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>) {
                    if (response.isSuccessful()) {
                        val data = response.data

                        // Copies the response-level token onto the payload and defaults it to an
                        // empty string, so observers never read null here. For example, a null
                        // response.metaToken gives data.metaToken = "".
                        data.metaToken = if (response.metaToken != null) {
                            response.metaToken
                        } else {
                            ""
                        }
                        mRetailerKUALiveData.postValue(response.data)
                    } else {
                        // These codes are reported through the error-code LiveData instead of the plain error message
                        if(("4501-V" == response.code) || ("2502-F" == response.code) || ("2501-F" == response.code) ) {
                            val errorModel = RetailerErrorModel(true, response.errorMessage)
                            mRetailerErrorCodeLiveData.postValue(errorModel)
                        } else {
                            // Any failure code other than the three listed falls through to the
                            // plain message stream.
                            mRetailerKUAErrorLiveData.postValue(response.errorMessage)
                        }
                    }
                }
            })
    }

    fun getRetailerKUALiveData(): LiveData<RetailerKUAResponseDTO.DataDTO> {
        return mRetailerKUALiveData
    }

    fun getErrorLiveData(): LiveData<String> {
        return mRetailerKUAErrorLiveData
    }

    fun getRetailerErrorCodeData(): LiveData<RetailerErrorModel> {
        return mRetailerErrorCodeLiveData
    }
}
