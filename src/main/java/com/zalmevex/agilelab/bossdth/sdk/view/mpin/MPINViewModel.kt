/*
 * Runs the MPIN actions the same way each time: a repository call is subscribed on the IO
 * scheduler, observed on the main thread, and its data is posted to a newly created
 * SingleLiveEvent. Failures do not reach that event; their message goes to postError from
 * BaseViewModel instead. updateMPIN first reads the retailer session and builds its change request
 * from it, so the MPIN call runs only after the session arrives.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin

import android.annotation.SuppressLint
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.ChangeMPRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.ResetMPINRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.UpdateAndResetMPINRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.MPINRepository
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * [ViewModel] for MPIN related actions.
 */
class MPINViewModel : BaseViewModel() {
    /**
     * Both dependencies are taken from CustomDIHandler when the view model is constructed.
     */
    private var repository: MPINRepository = CustomDIHandler.getMpinRepository()
    private val retailerAccountUseCase: RetailerAccountUseCase = CustomDIHandler.getRetailerAccountUseCase()
    private var mPinOtp: String? = null

    /**
     * The annotation silences the lint warning about ignoring the value returned by subscribe.
     */
    @SuppressLint("CheckResult")
    fun otpForMPin(): SingleLiveEvent<Any> {
        // Each call gets its own event, so a caller only ever sees the result of the call it made.
        val liveData = SingleLiveEvent<Any>()

        showLoading()
        // Although the method is named for an OTP, it calls fetchMpinStatus; on success resetState
        // runs before the response data is posted.
        repository.fetchMpinStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    onResult = {
                        resetState()
                        liveData.postValue(it.data)
                    },
                    errorHandler = {
                        postError(it.message)
                    }
                )
            )
        return liveData
    }

    @SuppressLint("CheckResult")
    fun resetMPIN(otp: String): SingleLiveEvent<Any> {
        val liveData = SingleLiveEvent<Any>()
        // The OTP is wrapped in a reset request whose other fields are null. Unlike the other two
        // actions, no loading state is shown first, and plain success and error lambdas are used
        // instead of createObserver.
        val observable =
            repository.updateAndResetMpin(
                UpdateAndResetMPINRequestVO(ResetMPINRequestVO(otp, null), null)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(
            {
                resetState()
                liveData.postValue(it.data)
            },
            {
                postError(it.message)
            }
        )
        return liveData
    }

    /**
     * Keeps the last OTP passed in; each call overwrites the previous value.
     */
    fun setMPinOtp(mPinOtp: String) {
        this.mPinOtp = mPinOtp
    }

    @SuppressLint("CheckResult")
    fun updateMPIN(oldMPIN: String, newMPIN: String): SingleLiveEvent<Any> {
        val liveData = SingleLiveEvent<Any>()

        showLoading()

        val observable = retailerAccountUseCase.getSession()

        // If the session data is not a RetailerLoginResponseVO, the casts below throw inside
        // flatMap, and RxJava turns that into an error for the chain rather than a call to
        // changeMpin.
        observable.flatMap {
            val vo = ChangeMPRequestVO().apply {
                // The old MPIN is sent in the request's otp field, with the new one in newMpin.
                otp = oldMPIN
                newMpin = newMPIN
                circle = (it.data as RetailerLoginResponseVO).circle
                lapuNumber = (it.data as RetailerLoginResponseVO).lapuNumber
            }
            repository.changeMpin(vo)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    onResult = {
                        resetState()
                        liveData.postValue(it.data)
                    },
                    errorHandler = {
                        postError(it.message)
                    }
                )
            )
        return liveData
    }
}
