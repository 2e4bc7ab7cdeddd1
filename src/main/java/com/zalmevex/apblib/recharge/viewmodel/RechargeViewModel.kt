/*
 * Fetches recharge plans for a circle and operator and exposes them, along with any error text, to
 * observers through LiveData. getPacks subscribes to the repo's Single. On success it posts the
 * pack list and caches the payment channel; otherwise it posts the error message. Each
 * subscription's Disposable is collected in one composite. getPaymentChannel returns "" until a
 * successful reply has arrived, so callers should read it only after the plan data is posted.
 */
package com.zalmevex.apblib.recharge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.recharge.dto.PackResultsDTO
import com.zalmevex.apblib.recharge.repo.RechargeRepo
import com.zalmevex.apblib.response.APBCommonRestResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RechargeViewModel : ViewModel() {

    private var rechargeRepo = RechargeRepo()

    private var mCompositeDisposable = CompositeDisposable()

    private var mBrowsePlansLiveData = MutableLiveData<ArrayList<PackResultsDTO.Packs>>()
    private var mErrorData = MutableLiveData<String>()

    val errorLiveData: LiveData<String> get() = mErrorData

    private var pPaymentChannel: String = ""

    fun getPaymentChannel(): String {
        return pPaymentChannel
    }

    /**
     * The repo call is made with ?., so if getPlans returns null nothing is subscribed and neither
     * LiveData changes.
     */
    fun getPacks(circle: String, operator: String) {
        rechargeRepo.getPlans(
            circle,
            operator
        )?.subscribe(object :
            SingleObserver<APBCommonRestResponse<PackResultsDTO.DataDTO>> {
            override fun onSuccess(response: APBCommonRestResponse<PackResultsDTO.DataDTO>) {
                if (response.isSuccessful) {
                    // postValue is used because the callback can run off the main thread, and
                    // observers may see only the latest of several quick posts.
                    mBrowsePlansLiveData.postValue(response.data.packs)
                    // A null channel resets the cache to "" so that a value from an earlier call
                    // does not linger.
                    if (response.data.paymentChannel != null) {
                        pPaymentChannel = response.data.paymentChannel!!
                    } else {
                        pPaymentChannel = ""
                    }
                } else {
                    mErrorData.postValue(response.errorMessage)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onError(e: Throwable) {
                // A Throwable with no message posts null to error observers.
                mErrorData.postValue(e.message)
            }
        })
    }

    fun getPlanData(): LiveData<ArrayList<PackResultsDTO.Packs>> {
        return mBrowsePlansLiveData
    }
}
