/*
 * Runs the LAPU balance, history, recharge, reversal and minimum-amount requests for the screens
 * and passes each result back to the view. Most public methods start an RxJava chain that runs on
 * the io scheduler, delivers on the main thread, and returns a new SingleLiveEvent at once; the
 * caller observes that event, and its value arrives later. Balance, reversal, minimum-amount and
 * recharge-history calls first read the retailer session, and balance and reversal take the LAPU
 * number and circle from it. Loading is shown with showLoading and cleared with resetState, and
 * failures go through postError. The locationData field and the two shared LiveData fields carry
 * state between calls and the view.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesItemVO
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.data.repository.LapuRepositoryImpl
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuReversalRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.location.LocationData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.RofferVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.CustomerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.LapuUseCase
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.RetailerAccountUseCase
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.CustomerAccountViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposables returned by subscribe are never stored or disposed, and this lint check is
 * silenced for that reason.
 */
@SuppressLint("CheckResult")
class LapuViewModel : CustomerAccountViewModel() {

    /**
     * performLapuRecharge reads this field each time it is called, so set it before recharging; if
     * it is still null, null is sent as is.
     */
    var locationData : LocationData ?= null
    private val lapuRepository: LapuRepositoryImpl = CustomDIHandler.getLapuRepository()
    private val lapuUseCase: LapuUseCase = CustomDIHandler.getLapuUseCase()
    private val retailerAccountUseCase: RetailerAccountUseCase = CustomDIHandler.getRetailerAccountUseCase()
    private val customerAccountUseCase: CustomerAccountUseCase = CustomDIHandler.getCustomerAccountUseCase()

    /**
     * SavedLapuBalanceSuccess fills lapuBalanceLiveData, and each successful recharge posts its
     * data to lapuRechargeLiveData.
     */
    val lapuBalanceLiveData = MutableLiveData<Any ?>()
    val lapuRechargeLiveData = MutableLiveData<Any ?>()

    /**
     * A fresh event is returned for each call, so every call to this method needs its own
     * observer.
     */
    fun updateLapuBalance(mPin: String): SingleLiveEvent<Any?> {
        showLoading()
        val lapuBalanceLiveEvent = SingleLiveEvent<Any?>()
        retailerAccountUseCase.getSession()
            .flatMap { retailerLoginResponse ->
                // 5003, 4081 and 4083 mean the retailer session is no longer valid
                if (retailerLoginResponse.status == 5003 || retailerLoginResponse.status == 4081 || retailerLoginResponse.status == 4083) {
                    viewStateEvent.postValue(BaseViewModel.ViewState(BaseViewModel.ViewStateType.SESSION_EXPIRED, retailerLoginResponse.message, "Session Expired"))
                    // This Observable completes without emitting anything, so neither callback
                    // below runs and the returned event gets no value; only the view state posted
                    // above reaches the screen.
                    Observable.create { it.onComplete() }
                } else if (retailerLoginResponse.status == 4056) {
                    viewStateEvent.postValue(BaseViewModel.ViewState(BaseViewModel.ViewStateType.VERSION_MISMATCH, retailerLoginResponse.message, "Invalid APK"))
                    Observable.create { it.onComplete() }
                } else if (retailerLoginResponse.status == 4084) {
                    viewStateEvent.postValue(BaseViewModel.ViewState(BaseViewModel.ViewStateType.FORCE_UPDATE, retailerLoginResponse.message, "Force Update"))
                    Observable.create { it.onComplete() }
                } else {

                    // These casts expect the session data to be a RetailerLoginResponseVO; a
                    // ClassCastException thrown inside flatMap goes down the chain as an error.
                    val requestVO = LapuBalanceRequestVO(
                        (retailerLoginResponse.data as RetailerLoginResponseVO).lapuNumber,
                        (retailerLoginResponse.data as RetailerLoginResponseVO).circle,
                        mPin
                    )

                    lapuRepository.getLapuBalance(requestVO)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                createObserver(
                    {
                        // Loading is cleared on every response, but the event is set only when the
                        // status is SUCCESS, so any other status leaves the observer with no
                        // value.
                        resetState()
                        if (it.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                            lapuBalanceLiveEvent.value = it.data
                        }
                    },
                    {
                        postError(it.message)
                        // An empty string marks a failure, so an observer can tell an error apart
                        // from a balance.
                        lapuBalanceLiveEvent.value = ""
                    }
                )
            )
        return lapuBalanceLiveEvent
    }

    /**
     * Only page 0 shows and clears loading, so later pages load without a spinner; for example,
     * page 0 shows it and page 3 does not.
     */
    fun getLapuHistory(accountNo: String, page:Int, selectedFilterDate:String) : SingleLiveEvent<LapuHistoryResponse> {
        val lapuHistoryLiveEvent = SingleLiveEvent<LapuHistoryResponse>()
        if (page == 0) showLoading()
        lapuUseCase.getLapuHistory(accountNo,page, selectedFilterDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver({
                if (page == 0) resetState()
                // Status 5151, or data that is not history data, becomes an ERROR result with the
                // server message. Any other response is read as history data.
                if(it.status==5151 || it.data !is LapuTransactionHistoriesVO)
                {
                    // An ERROR result has null data, so callers should check apiResponseStatus
                    // before reading the list.
                    lapuHistoryLiveEvent.value = LapuHistoryResponse(
                        apiMessage = it.message,
                        apiResponseStatus = ApiResponseStatus.ERROR
                    )
                }else{
                    // The is-check in the condition above ensures the data is
                    // LapuTransactionHistoriesVO whenever this branch runs.
                    lapuHistoryLiveEvent.value = LapuHistoryResponse(
                        data = (it.data as LapuTransactionHistoriesVO).lapuHistoriesItemList
                    )
                }

            },
            {
                // A failed request both shows the error and sets an ERROR result, so the caller of
                // the paged list also learns that loading has stopped.
                postError(it.message)
                lapuHistoryLiveEvent.value = LapuHistoryResponse(
                    apiMessage = it.message,
                    apiResponseStatus = ApiResponseStatus.ERROR
                )
            }))
        return lapuHistoryLiveEvent
    }

    /**
     * This method never calls showLoading, yet on success it still calls resetState.
     */
    fun getMinimumRechargeAmount() : SingleLiveEvent<Int> {
        val minimumRechargeAmountLiveEvent = SingleLiveEvent<Int>()
        retailerAccountUseCase.getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(
                {
                    resetState()
                    val minimumLapuRechargeAmount =
                        (it.data as RetailerLoginResponseVO).minimumLapuRechargeAmount
                    // postValue queues the value for the main thread even though this callback
                    // already runs there, so observers see it one frame later.
                    minimumRechargeAmountLiveEvent.postValue(minimumLapuRechargeAmount.toInt())
                },
                {
                    // On error the event stays empty and only the error display is shown.
                    postError(it.message)
                }
            ))
        return minimumRechargeAmountLiveEvent
    }

    /**
     * The caller must subscribe to the returned Observable and choose its schedulers; showLoading
     * runs as soon as this method is called, even before anyone subscribes.
     */
    fun getROffers(): Observable<BaseResponse<*>> {
        showLoading()
        return customerAccountUseCase.getROffers()
            .map {
                // resetState runs only when a response is emitted; an error passes through without
                // clearing loading here.
                resetState()
                return@map it
            }
    }

    /**
     * The event receives the data field of the cached retailer session, as is; no history request
     * is made here.
     */
    fun lapuRechargeHistory() : SingleLiveEvent<Any?> {
        val lapuRechargeHistoryLiveEvent = SingleLiveEvent<Any?>()
        retailerAccountUseCase.getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(
                {
                    resetState()
                    // it.data can be of any type, including null, which is why the event is typed
                    // Any?.
                    lapuRechargeHistoryLiveEvent.postValue(it.data)
                },
                {
                    postError(it.message)
                }
            ))
        return lapuRechargeHistoryLiveEvent
    }

    fun performLapuRecharge(rechargeAmount: String,
                            mPin: String,
                            rofferVo: RofferVO?) : SingleLiveEvent<BaseResponse<*>> {
        val lapuRechargeLiveEvent = SingleLiveEvent<BaseResponse<*>>()
        showLoading()
        // rechargeAmount and mPin are passed through as strings, with no check here; any checks
        // happen in LapuUseCase.
        lapuUseCase.performLapuRecharge(rechargeAmount,mPin,rofferVo,locationData).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(
                {
                    resetState()
                    // This is called after every successful recharge, before the results are
                    // posted to the view.
                    clearCustomerAccount()
                    lapuRechargeLiveData.postValue(it.data)
                    // This cast expects the recharge data to be a LapuBalanceResponseVO. The new
                    // balance goes to the cache that the main screen's balance is read from; a
                    // response without one leaves the cached balance as it is.
                    (it.data as LapuBalanceResponseVO).remainingAmount?.let(lapuRepository::cacheLapuBalance)
                    // The whole response is posted, so observers can read both its status and its
                    // message.
                    lapuRechargeLiveEvent.postValue(it)
                },
                {
                    postError(it.message)
                }
            ))
        return lapuRechargeLiveEvent
    }

    /**
     * wrongAccountId is sent as the customer account id, and correctAmount and wrongAmount are
     * sent as strings, unchanged.
     */
    fun performLapuReversal(accountId: String,
                            correctAmount: String,
                            lapuReversalType: String,
                            transactionId: String,
                            wrongAccountId: String,
                            wrongAmount: String,
                            ) : SingleLiveEvent<BaseResponse<*>> {
        val lapuReversalLiveEvent = SingleLiveEvent<BaseResponse<*>>()
        showLoading()
        retailerAccountUseCase.getSession()
            .flatMap {
                val requestVO = LapuReversalRequestVO().apply {
                    setAccountId(accountId)
                    setCircle((it.data as RetailerLoginResponseVO).circle)
                    setLapuNumber((it.data as RetailerLoginResponseVO).lapuNumber)
                    setCorrectAmount(correctAmount)
                    setLapuReversalType(lapuReversalType)
                    setTransactionId(transactionId)
                    setCustomerAccountId(wrongAccountId)
                    setWrongAmount(wrongAmount)
                }
                lapuRepository.performLapuReversal(requestVO)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(createObserver(
                {
                    // Only status 200 counts as success; any other status shows its message under
                    // the "LAPU Reversal" title and leaves the event empty.
                    if (it.status == 200)
                    {
                        resetState()
                        lapuReversalLiveEvent.postValue(it)
                    }
                    else
                    {
                        postErrorWithTitle(it.message,"LAPU Reversal")
                    }
                },
                {
                    postErrorWithTitle(it.message,"LAPU Reversal")
                }
            ))
        return lapuReversalLiveEvent
    }

    /**
     * The default status is SUCCESS, so a success needs only data, while an error gives a message
     * and ERROR and leaves data null.
     */
    data class LapuHistoryResponse(
        val data: ArrayList<LapuTransactionHistoriesItemVO>?=null,
        val apiMessage: String ?= null,
        val apiResponseStatus: ApiResponseStatus = ApiResponseStatus.SUCCESS
    )

    /**
     * A function object that can be passed as a success callback; viewModel must be assigned
     * before invoke runs, or the lateinit access throws.
     */
    internal class SavedLapuBalanceSuccess : (BaseResponse<*>) -> Unit {

        lateinit var viewModel: LapuViewModel

        override fun invoke(it: BaseResponse<*>) {
            viewModel.resetState()
            // Setting value directly requires the main thread, so this callback must be delivered
            // on the main thread.
            viewModel.lapuBalanceLiveData.value = it.data
        }
    }

    /**
     * The error counterpart of SavedLapuBalanceSuccess; it only shows the error message and leaves
     * lapuBalanceLiveData unchanged.
     */
    internal class SavedLapuBalanceError : (Throwable) -> Unit {

        lateinit var viewModel: LapuViewModel

        override fun invoke(error: Throwable) {
            viewModel.postError(error.message)
        }
    }
}
