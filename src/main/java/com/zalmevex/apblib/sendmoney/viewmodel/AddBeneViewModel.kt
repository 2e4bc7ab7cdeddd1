/*
 * Adds a beneficiary for a number through the repository's single-value RxJava call. It reports
 * the outcome through two LiveData events: a success flag or an error text. Subscriptions are kept
 * in a composite disposable, and results are delivered with postValue, so callbacks may come from
 * any thread.
 */
package com.zalmevex.apblib.sendmoney.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO
import com.zalmevex.apblib.sendmoney.repo.SendMoneySingleOtpRepo
import com.normevio.view.SingleLiveEvent

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AddBeneViewModel : ViewModel() {

    private lateinit var mSendMoneySingleOtpRepo: SendMoneySingleOtpRepo
    private var mCompositeDisposable = CompositeDisposable()
    private var mBeneAddStatusLiveData = SingleLiveEvent<Boolean>()
    private var mErrorData =  SingleLiveEvent<String>()

    init {
        mSendMoneySingleOtpRepo = SendMoneySingleOtpRepo()
    }
    fun getErrorLiveData(): LiveData<String>{
        return mErrorData
    }
    fun isBeneAddedData() : LiveData<Boolean>{
        return mBeneAddStatusLiveData
    }

    fun addBene(number : String,dto : AddBeneRequestDTO){
        // The safe call means nothing is subscribed, and no event is posted, when the repository
        // returns null.
        mSendMoneySingleOtpRepo.addBene(number,dto)?.subscribe(object :
            SingleObserver<APBCommonRestResponse<CommonResponseDTO<*>>> {

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }
            override fun onSuccess(commonResponseDTO: APBCommonRestResponse<CommonResponseDTO<*>>) {
                // A duplicate-beneficiary reply goes to the error event with its meta description.
                // This check runs before isSuccessful, so the reply is reported as an error even
                // if it is flagged successful.
                if(commonResponseDTO.getMetaDescription() == "Beneficiary Already Present for this Customer.")
                {
                    mErrorData.postValue(commonResponseDTO.getMetaDescription())
                }
                else if(commonResponseDTO.isSuccessful)
                    mBeneAddStatusLiveData.postValue(true)
                else
                    mErrorData.postValue(commonResponseDTO.getErrorMessage())
            }

            override fun onError(e: Throwable) {
                mErrorData.postValue(e.message)
            }
        })
    }
}
