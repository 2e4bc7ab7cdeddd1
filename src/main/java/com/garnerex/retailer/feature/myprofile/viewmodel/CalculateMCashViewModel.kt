/*
 * Requests an mCash calculation for an account and exposes the outcome through two LiveData
 * streams, one for the returned data and one for error text. getMCashValue subscribes to the
 * repository's Single and adds its disposable to the composite. Results are sent with postValue,
 * so the callbacks may run on any thread while observers receive them on the main thread.
 */
package com.garnerex.retailer.feature.myprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO
import com.garnerex.retailer.feature.myprofile.repository.MCashRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CalculateMCashViewModel : ViewModel() {

    private var mCashRepository: MCashRepository? = MCashRepository()
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    private var mMCashValueLiveData: MutableLiveData<CalculateMCashResponseDTO.DataDTO>? = MutableLiveData<CalculateMCashResponseDTO.DataDTO>()
    private var mMCashPredictErrorData: MutableLiveData<String>? = MutableLiveData<String>()


    fun getMCashValue(accountNo: String){
        // Each call starts a new subscription. When calls overlap, the result that arrives last is
        // the one observers keep.
        mCashRepository?.calculateMCash(accountNo)?.subscribe(object :
            SingleObserver<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>> {
            override fun onError(e: Throwable) {
                // e.message may be null, so the error stream can carry a null string.
                mMCashPredictErrorData?.postValue(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable!!.add(d)
            }

            override fun onSuccess(response: APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>) {
                // A response that arrives but reports failure goes to the error stream, not the
                // data stream.
                if (response.isSuccessful){
                    mMCashValueLiveData?.postValue(response.data)
                }else{
                    mMCashPredictErrorData?.postValue(response.errorMessage)
                }
            }

        })
    }

    /**
     * Observe this together with getMCashPredictErrorData, since each completed request posts to
     * one of the two.
     */
    fun getMCashValueLiveData(): LiveData<CalculateMCashResponseDTO.DataDTO>?{
        return mMCashValueLiveData
    }

    fun getMCashPredictErrorData(): LiveData<String>?{
        return mMCashPredictErrorData
    }

}
