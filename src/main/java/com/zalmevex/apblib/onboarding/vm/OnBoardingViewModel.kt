/*
 * Tells the server that the customer identified by the supplied AadhaarBlock chose another proof
 * of identity, and signals the screen once the call has been started. makeOtherPoiSelectRequest
 * builds the request from the block's mobile number and customer type plus the session id held in
 * CustomerProfile. It then subscribes to the provider and ignores both the result and any error.
 */
package com.zalmevex.apblib.onboarding.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class OnBoardingViewModel(val aadhaarBlock: AadhaarBlock) : ViewModel() {
    private val mProvider: NewOnBoardingProvider = NewOnBoardingProvider()
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Carries no data; each emission only means that a request was fired.
     */
    private val mApiLiveData = MutableLiveData<Unit>()


    fun makeOtherPoiSelectRequest() {
        val submitOtherPOICustomerDetail = SubmitOtherPOICustomerDetail(aadhaarBlock.custMsisdn)
        submitOtherPOICustomerDetail.channel = "RAPP"
        submitOtherPOICustomerDetail.ver = Constants.DEFAULT_VERSION
        submitOtherPOICustomerDetail.feSessionId = CustomerProfile.sessionId
        submitOtherPOICustomerDetail.custType = aadhaarBlock.custType

        mProvider.saveOtherPOICustomerInfo(submitOtherPOICustomerDetail).subscribe(object : SingleObserver<Unit> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onSuccess(unit: Unit) {

            }

            override fun onError(e: Throwable) {

            }
        } )


        // This runs right after subscribe returns rather than in onSuccess, so observers are
        // notified whether or not the call later succeeds. postValue can be called from any thread
        // and delivers the value on the main thread.
        mApiLiveData.postValue(null)
    }

    /**
     * Returns the mutable instance itself, so callers can also post to it.
     */
    fun getApiInvoleLiveData(): MutableLiveData<Unit> = mApiLiveData

}
