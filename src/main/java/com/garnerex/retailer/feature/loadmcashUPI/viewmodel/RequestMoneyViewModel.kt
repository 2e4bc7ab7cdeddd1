/*
 * Sends a top-up money request with an amount and an optional mlbcode through BalanceTopUpRepo.
 * When isSuccessful is true, the response data goes to one LiveData stream. Otherwise the server's
 * error message or the exception's message goes to the other. Each subscription handle is added to
 * the composite disposable when onSubscribe fires, which RxJava does before onSuccess or onError.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RequestMoneyViewModel : ViewModel(){

    private  var mRequestMoneyLiveData: MutableLiveData<RequestMoneyResponseDTO.DataDTO>? = MutableLiveData()
    private var mRequestMoneyErrorLiveData: MutableLiveData<String>? = MutableLiveData()

    fun getRequestMoneyLiveData(): LiveData<RequestMoneyResponseDTO.DataDTO>? = mRequestMoneyLiveData
    fun getRequestMoneyErrorLiveData(): LiveData<String>? = mRequestMoneyErrorLiveData

    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var mBalanceTopUpRepo: BalanceTopUpRepo? = BalanceTopUpRepo()

    /**
     * mlbcode may be null and is passed on unchanged. Each call subscribes anew. Because postValue
     * delivers only the latest pending value, two replies that arrive close together may reach
     * observers as one.
     */
    fun requestTopUpMoney(amount: String, mlbcode : String?){
        mBalanceTopUpRepo?.requestTopUpMoney(amount,mlbcode)?.subscribe(object : SingleObserver<APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>>{
            override fun onSuccess(response: APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>) {
                if (response.isSuccessful){

                    mRequestMoneyLiveData!!.postValue(response.data)
                }else{
                    mRequestMoneyErrorLiveData!!.postValue(response.errorMessage)

                }
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable!!.add(d)
            }

            override fun onError(e: Throwable) {
                mRequestMoneyErrorLiveData!!.postValue(e.message)
            }

        })
    }
}
