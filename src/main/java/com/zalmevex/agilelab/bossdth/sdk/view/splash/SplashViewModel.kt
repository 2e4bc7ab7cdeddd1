/*
 * Runs two startup checks off the main thread and returns a new SingleLiveEvent for each call,
 * which later carries that check's result. Both checks take the same path: the use case call is
 * subscribed on the io scheduler, observed on the main thread, and wrapped by createObserver with
 * a success and an error handler. On success the shared state is reset and the response data is
 * emitted. On error false is emitted and the message is passed to postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.splash

import android.annotation.SuppressLint

import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.AppSessionUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class SplashViewModel : BaseViewModel() {

    private val appSessionUseCase: AppSessionUseCase =
        CustomDIHandler.getAppSessionUseCase()
    private val retailerAccountUseCase: RetailerAccountUseCase =
        CustomDIHandler.getRetailerAccountUseCase()

    fun checkAppVersion(): SingleLiveEvent<Any> {
        val singleLiveEvent = SingleLiveEvent<Any>()
        // Each call starts its own subscription and fills only the event it returns, so callers
        // must observe the returned event and not an earlier one.
        appSessionUseCase.getNewCustomerStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    { response: BaseResponse<*> ->
                        resetState()
                        singleLiveEvent.setValue(response.data)
                    },
                    { throwable: Throwable ->
                        singleLiveEvent.setValue(false)
                        // Observers get false on failure, so a false value can come from either an
                        // error or a false result.
                        postError(throwable.message)
                    })
            )
        return singleLiveEvent
    }

    fun isRetailerLoggedIn(): SingleLiveEvent<Any> {
        val singleLiveEvent = SingleLiveEvent<Any>()
        // Only this check calls showLoading; checkAppVersion starts without it.
        showLoading()
        retailerAccountUseCase.isRetailerLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    { response: BaseResponse<*> ->
                        resetState()
                        singleLiveEvent.setValue(response.data)
                    },
                    { throwable: Throwable ->
                        singleLiveEvent.setValue(false)
                        postError(throwable.message)
                    })
            )
        return singleLiveEvent
    }

}
