/*
 * Loads EAV kit data through the use case and offers synchronous helpers for narrowing
 * serial-number lists. `getEAVKitData` subscribes on the IO scheduler, delivers on the main thread
 * and returns its event holder immediately. The holder is later filled either with the response
 * data, with the wrapper's message copied into it, or on error with a response carrying only the
 * error message. Of the helpers, only `filterSerialNumbers` works locally; the other two delegate
 * to the use case.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.viewmodel

import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.VoucherStateInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.EAVKitUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for EAV Kit data.
 */
class EAVKitViewModel : BaseViewModel() {

    private val useCase: EAVKitUseCase = CustomDIHandler.getEavKitUseCase()

    fun getEAVKitData(source: String): SingleLiveEvent<EAVKitResponse> {
        val response = SingleLiveEvent<EAVKitResponse>()
        // Loading is shown before subscribing, and both the result and the error branch call
        // `resetState`, so loading ends on either path.
        showLoading()

        useCase.getEAVKitData(source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    onResult = {
                        resetState()
                        (it.data as EAVKitResponse).message = it.message
                        response.postValue(it.data as EAVKitResponse)
                    },
                    errorHandler = {
                        resetState()
                        response.postValue(EAVKitResponse(it.message, null, null, null))
                    }))

        // The response has not arrived yet when this returns, so callers must observe the holder
        // rather than read it.
        return response
    }

    /**
     * Filters the given serial numbers down to one per amount, for the amount chips.
     */
    fun filterSerialNumbers(serialNumberList: List<SerialNumber?>): List<SerialNumber?> {
        // Keeps the first entry for each amount in list order, so amounts 100, 200, 100 give the
        // first 100 and the 200; null entries share the key null and only the first survives.
        return serialNumberList.distinctBy { it?.amount }
    }

    /**
     * Calculate eligible vouchers based on the given amount.
     */
    fun calculateVouchers(amount: String, serialNumberList: List<SerialNumber?>): List<SerialNumber?>? {
        // Null entries are removed before the list reaches the use case.
        return useCase.getSerialNumbersForAmount(amount, serialNumberList.filterNotNull())
    }

    /**
     * Get voucher state message for display.
     */
    fun getVoucherStateMessage(state: VoucherStateInfo?): String? {
        return useCase.getSerialNumberCount(state)
    }
}
