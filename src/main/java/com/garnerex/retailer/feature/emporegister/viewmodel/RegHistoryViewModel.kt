/*
 * Loads an employer's account list, one employer's history details and the overall employer
 * history through SalaryEmpoRepository, each into its own observable holder. Each method
 * subscribes a SingleObserver and keeps its Disposable in the shared CompositeDisposable. On
 * success it checks isSuccessful(): true posts the data, false posts the response's errorMessage.
 * A failed call posts the exception message, so all three calls report to the one
 * errorMutableData.
 */
package com.garnerex.retailer.feature.emporegister.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.emporegister.model.AddAccountResponse
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResponse
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResult
import com.garnerex.retailer.feature.emporegister.repo.SalaryEmpoRepository
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RegHistoryViewModel(application: Application) : AndroidViewModel(application)  {

    private var empoRepository: SalaryEmpoRepository
    var errorMutableData: MutableLiveData<String> = MutableLiveData()
    /**
     * This is a plain MutableLiveData, so an observer that attaches later still receives the last
     * posted account list.
     */
    var  employerAccountsResponseData: MutableLiveData<AddAccountResponse.DataDTO> = MutableLiveData()
    private var mCompositeDisposable: CompositeDisposable
    var historydetailsResponseData=SingleLiveEvent<EmpHistoryResult>()
    var empHistoryResponseData=SingleLiveEvent<EmpHistoryResponse.DataDTO>()
    init {
        empoRepository  = SalaryEmpoRepository()
        mCompositeDisposable = CompositeDisposable()
    }

    fun getEmpAccountsList(empiId:String) {
        // If the repository returns null, the safe call skips subscribing and neither data nor
        // error is posted.
        this.empoRepository.getEmployerAccounts(empiId)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<AddAccountResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<AddAccountResponse.DataDTO>) {
                    if (response.isSuccessful()) {
                        employerAccountsResponseData?.postValue(response.data)
                    } else {
                        // Only errorMessage is posted; error items on the response are not read
                        // here, unlike the save flow in RegAddAccountViewModel.
                        errorMutableData?.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    // The exception message may be null, in which case observers receive null.
                    errorMutableData?.postValue(e.message)
                }
            })
    }
    fun getEmpHistoryDetails(employerId:String) {
        // Follows the same flow as getEmpAccountsList, passing employerId straight to the
        // repository and posting the result to historydetailsResponseData.
        this.empoRepository.getEmployerHistoryDetails(employerId)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<EmpHistoryResult>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<EmpHistoryResult>) {
                    if (response.isSuccessful()) {
                        historydetailsResponseData?.postValue(response.data)
                    } else {
                        errorMutableData?.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMutableData?.postValue(e.message)
                }
            })
    }

    fun getEmpHistoryList() {
        // No employer id is sent from here.
        this.empoRepository.getEmployerHistory()
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<EmpHistoryResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<EmpHistoryResponse.DataDTO>) {
                    if (response.isSuccessful()) {
                        empHistoryResponseData?.postValue(response.data)
                    } else {
                        errorMutableData?.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    errorMutableData?.postValue(e.message)
                }
            })

    }



}
