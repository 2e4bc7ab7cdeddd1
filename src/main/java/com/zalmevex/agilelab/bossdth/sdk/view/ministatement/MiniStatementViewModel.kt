/*
 * Fetches the mini statement for an MPIN through the retailer account use case. Each call returns
 * its own new SingleLiveEvent.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.ministatement

import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MiniStatementViewModel: BaseViewModel() {
    private val retailerAccountUseCase: RetailerAccountUseCase = CustomDIHandler.getRetailerAccountUseCase()

    fun getMiniStatement(mPin: String): SingleLiveEvent<Any?> {
        val liveEvent = SingleLiveEvent<Any?>()

        showLoading()

        // The request runs on the io scheduler and its result is handled on the main thread. The
        // event is returned at once and filled in later. On failure, only a titled error is
        // posted, and the event never gets a value.
        retailerAccountUseCase.getMiniStatement(mPin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(
                { response ->
                    resetState()
                    liveEvent.postValue(response.data)
                }, { error ->
                    postErrorWithTitle(error.message, "MiniStatement")
                }
            ))

        return liveEvent
    }
}
