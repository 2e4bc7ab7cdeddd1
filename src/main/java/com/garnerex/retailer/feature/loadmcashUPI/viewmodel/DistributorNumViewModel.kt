/*
 * Asks BalanceTopUpRepo for the distributor number and reports the outcome on two LiveData
 * streams. A successful response posts its data, and a server failure or thrown error posts a
 * message string. The subscription handle joins the composite disposable in onSubscribe, before
 * any result arrives.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.repository.BalanceTopUpRepo

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DistributorNumViewModel : ViewModel() {

    private var mDistributerNumLiveData: MutableLiveData<DistributorNumResponseDTO.DataDTO>? = MutableLiveData()
    /**
     * Returned as read-only LiveData, so observers can watch the value but cannot post to it.
     */
    fun getDistributerNumLiveData(): LiveData<DistributorNumResponseDTO.DataDTO>? = mDistributerNumLiveData

    private var mDistributeNumErrorLiveData: MutableLiveData<String>? = MutableLiveData()
    fun getDistributerNumErrorLiveData(): LiveData<String>? = mDistributeNumErrorLiveData

    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var mBalanceTopUpRepo: BalanceTopUpRepo? = BalanceTopUpRepo()

    /**
     * Fetches the distributor number and posts it, or the error message, to the live data
     */
    fun getDistributorNum() {
        // If the repository or the Single it returns is null, the safe calls skip the
        // subscription, and neither stream fires for this call.
        mBalanceTopUpRepo?.getDistributerNumber()?.subscribe(object : SingleObserver<APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>> {
            override fun onSuccess(response: APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>) {
                if (response.isSuccessful){
                    mDistributerNumLiveData!!.postValue(response.data)
                }else{
                    mDistributeNumErrorLiveData!!.postValue(response.errorMessage)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable!!.add(d)
            }

            override fun onError(e: Throwable) {
                // A throwable without a message posts null, so error observers must accept a null
                // string.
                mDistributeNumErrorLiveData!!.postValue(e.message)
            }

        })
    }
}
