/*
 * Validates a retailer's eSign documents through the onboarding repository and publishes either
 * the registration response data or an error message on two read-only LiveData streams.
 * validateESignDocs subscribes to a Single and adds its Disposable to the shared
 * CompositeDisposable. On success it stamps the response-level meta token onto the payload before
 * posting it.
 */
package com.garnerex.retailer.feature.retonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO
import com.garnerex.retailer.feature.retonboarding.repository.RetailerOnboardRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ValidateRetESignDocsViewModel: ViewModel() {

    private var mValidateRetESignDocsLiveData = MutableLiveData<RegisterRetailerResponseDTO.DataDTO>()
    private var mValidateRetESignDocsErrorLiveData = MutableLiveData<String>()

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mRetailerOnboardRepository: RetailerOnboardRepository = RetailerOnboardRepository()

    /**
     * The request DTO is nullable and is passed to the repository as it is, with no check in this
     * method.
     */
    fun validateESignDocs(dto: RegisterRetailerRequestDTO?) {
        mRetailerOnboardRepository
            .validateESignDocs(dto)
            .subscribe(object : SingleObserver<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>> {
                override fun onError(e: Throwable) {

                    mValidateRetESignDocsErrorLiveData.postValue(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>) {
                    if (response.isSuccessful()) {
                        val data = response.data
                        // Defaults the token to an empty string when the response carries none.
                        // For example, a null response.metaToken leaves data.metaToken as "", so
                        // observers never see null.
                        data.metaToken = if (response.metaToken != null) {
                            response.metaToken
                        } else {
                            ""
                        }
                        mValidateRetESignDocsLiveData.postValue(response.data)
                    } else {
                        // No error code is special-cased here: every unsuccessful response posts
                        // its errorMessage to the single error stream.
                        mValidateRetESignDocsErrorLiveData.postValue(response.errorMessage)
                    }
                }
            })
    }


    fun getErrorLiveData(): LiveData<String> {
        return mValidateRetESignDocsErrorLiveData
    }

    fun getValidateRetESignDocsLiveData(): LiveData<RegisterRetailerResponseDTO.DataDTO> {
        return mValidateRetESignDocsLiveData
    }
}
