/*
 * Loads payment history off the main thread and exposes it as read-only LiveData for the fragments
 * in this package. The fetch subscribes on the io scheduler and delivers on the main thread, then
 * either posts the response data or passes the error message to postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.PaymentHistoryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.PaymentHistoryUseCase
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildViewModel : BaseViewModel() {
    /**
     * LiveData keeps the latest value, so an observer attached after the fetch completes still
     * receives it.
     */
    private val paymentHistoryLiveData = MutableLiveData<PaymentHistoryResponseVO>()
    val responseLiveData: LiveData<PaymentHistoryResponseVO>
        get() = paymentHistoryLiveData
    private val paymentHistoryUseCase: PaymentHistoryUseCase =
        CustomDIHandler.getPaymentHistoryUseCase()

    /**
     * Fetches the payment history and posts the response data.
     */
    fun loadPaymentHistory() {
        showLoading()
        paymentHistoryUseCase.fetchPaymentHistory("").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result ->
                resetState()
                // The cast throws ClassCastException if data is a non-null object of another type;
                // null data is posted as null, which the fragments skip.
                paymentHistoryLiveData.postValue(result.data as PaymentHistoryResponseVO?)
            }
        ) { error -> postError(error.message) }
    }
}
