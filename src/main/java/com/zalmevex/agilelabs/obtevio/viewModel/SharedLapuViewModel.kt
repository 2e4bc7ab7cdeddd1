/*
 * Connects screens to LapuRepository. Each request method creates a new LiveData holder and starts
 * one coroutine in viewModelScope. That coroutine either calls the repository itself, then passes
 * the raw response through mapResponse and posts the result, or runs a closure object that is
 * given the holder and this view model. The method returns the holder at once for the caller to
 * observe. Holders are built as LiveData of Any and re-typed by typed, so the declared body type
 * is a compile-time promise only. The two analytics methods launch work and return nothing. Calls
 * share no state besides the repository.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionRequest
import com.zalmevex.agilelabs.obtevio.data.bean.MyIncomeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerMpinOtpBean
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeUpgradeRequest
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanStatusRequest
import kotlinx.coroutines.launch

/**
 * The repository is internal rather than private, so other code in this module, such as the
 * closure objects that receive this view model, can reach it. BaseViewModel has to be an AndroidX
 * ViewModel for viewModelScope to resolve.
 */
class SharedLapuViewModel(internal val repository: LapuRepository) : BaseViewModel() {
    /**
     * The method returns before the query finishes, so the holder stays empty until the coroutine
     * posts. If the view model is cleared first, viewModelScope cancels the coroutine and nothing
     * is posted. Every call creates its own holder and sends its own request, so observers of an
     * earlier call never see results from a later one.
     */
    fun queryCustomer(customerNumber: String): MutableLiveData<ResponseResource<BaseResponse<ArrayList<RetailerTransactionsSearchStatusVo.ResponseObject>>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            val apiResponse = repository.executeCustomerQuery(customerNumber)
            // postValue delivers on the main thread, so this line works whatever thread the
            // coroutine is on. The holder keeps its latest value, so an observer attached after
            // the post still receives it.
            data.postValue(mapResponse(apiResponse))
        }
        // The cast creates no new object: the caller gets the same holder that the coroutine posts
        // to.
        return typed(data)
    }

    /**
     * Same flow as queryCustomer, but it calls the repository's V2 query. The two methods share no
     * holder, so callers can switch between them without any other change here.
     */
    fun queryCustomerV2(customerNumber: String): MutableLiveData<ResponseResource<BaseResponse<ArrayList<RetailerTransactionsSearchStatusVo.ResponseObject>>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            val apiResponse = repository.executeCustomerQueryV2(customerNumber)
            data.postValue(mapResponse(apiResponse))
        }
        return typed(data)
    }

    fun rechargePostpaidROffer(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        // The closure becomes the coroutine's block and is given the holder, this view model and
        // the request. Whatever it posts to the holder is what the caller observes, under the body
        // type declared in this signature.
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteJKPostpaidROfferRechargeClosure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    /**
     * V2 counterpart of rechargePostpaidROffer, with the same request and response types. Only the
     * closure differs.
     */
    fun rechargePostpaidROfferV2(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteJKPostpaidROfferRechargeV2Closure(
                data,
                this,
                rechargeROfferRequestVO
            )
        )
        return typed(data)
    }

    /**
     * Takes a LapuRechargeRequestVO, while the ROffer variants take a RechargeROfferRequestVO, yet
     * all of them declare the same response body type.
     */
    fun rechargePostpaid(lapuRechargeRequestVO: LapuRechargeRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteJKPostpaidRechargeClosure(data, this, lapuRechargeRequestVO)
        )
        return typed(data)
    }

    fun rechargePostpaidV2(lapuRechargeRequestVO: LapuRechargeRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteJKPostpaidRechargeV2Closure(data, this, lapuRechargeRequestVO)
        )
        return typed(data)
    }

    /**
     * Takes no input. What gets fetched is decided by the closure and the repository, not by this
     * method.
     */
    fun fetchLastFiveTxn(): MutableLiveData<ResponseResource<BaseResponse<RetailerTransactionsStatusVo.ResponseObject>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteLastFiveTxnClosure(data, this)
        )
        return typed(data)
    }

    fun fetchLastFiveTxnV2(): MutableLiveData<ResponseResource<BaseResponse<RetailerTransactionsStatusVo.ResponseObject>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteLastFiveTxnV2Closure(data, this)
        )
        return typed(data)
    }

    /**
     * Follows the same pattern as the transaction fetches, but declares
     * RetailerTransactionsPurchasesVo.ResponseObject as the payload.
     */
    fun fetchLastSevenPurchases(): MutableLiveData<ResponseResource<BaseResponse<RetailerTransactionsPurchasesVo.ResponseObject>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteLastSevenPurchaseClosure(data, this)
        )
        return typed(data)
    }

    /**
     * Same shape as the postpaid ROffer recharge. It takes a RechargeROfferRequestVO and hands it
     * to its own closure together with the holder.
     */
    fun mfrcRecharge(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteMFRCrechargeClosure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    fun mfrcRechargeV2(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteMFRCrechargeV2Closure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    /**
     * Takes no input, like the transaction fetches. The payload is declared as MyIncomeResponse.
     */
    fun fetchMyIncome(): MutableLiveData<ResponseResource<BaseResponse<MyIncomeResponse>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteMyIncomeClosure(data, this)
        )
        return typed(data)
    }

    /**
     * Fire-and-forget: the caller cannot learn whether the analytics call succeeded. The job is
     * cancelled with the view model like every other launch here.
     */
    fun sendRechargeUpgradeAnalytics(rechargeUpgradeRequest: RechargeUpgradeRequest) {
        viewModelScope.launch {
            repository.executeRechargeUpgradeAnalytics(rechargeUpgradeRequest)
        }
    }

    /**
     * Calls the repository inline instead of through a closure. To the caller this makes no
     * difference, since both paths hand back the same kind of holder.
     */
    fun subscribeChillar(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            val apiResponse = repository.executeSubscribeChillar(rechargeROfferRequestVO)
            data.postValue(mapResponse(apiResponse))
        }
        return typed(data)
    }

    /**
     * Inline like subscribeChillar, but it calls the repository's V2 subscription.
     */
    fun subscribeChillarV2(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            val apiResponse = repository.executeSubscribeChillarV2(rechargeROfferRequestVO)
            data.postValue(mapResponse(apiResponse))
        }
        return typed(data)
    }

    /**
     * Closure-based like the recharge methods, with the same request and response types as
     * subscribeChillar.
     */
    fun subscribeLapuOffer(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteSubscribeLapuOfferClosure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    fun subscribeLapuOfferV2(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteSubscribeLapuOfferV2Closure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    fun subscribeROffer(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteSubscribeROfferClosure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    fun subscribeROfferV2(rechargeROfferRequestVO: RechargeROfferRequestVO): MutableLiveData<ResponseResource<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelExecuteSubscribeROfferV2Closure(data, this, rechargeROfferRequestVO)
        )
        return typed(data)
    }

    /**
     * The LoanStatusRequest goes to the closure unchanged. The payload is declared as
     * AutofillListResponse.
     */
    fun fetchAutofillLoanTransactions(request: LoanStatusRequest): MutableLiveData<ResponseResource<BaseResponse<AutofillListResponse>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelFetchAutofillLoanTransactionsClosure(data, this, request)
        )
        return typed(data)
    }

    /**
     * Takes no input. The balance is fetched again on every call, because no earlier holder is
     * reused.
     */
    fun getLapuBalance(): MutableLiveData<ResponseResource<BaseResponse<RetailerLapuBalanceResponse>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelGetLapuBalanceClosure(data, this)
        )
        return typed(data)
    }

    /**
     * Unlike the other request methods, this one returns a BMDSingleLiveEvent. It is built as
     * BMDSingleLiveEvent of Any and cast here directly instead of through typed.
     */
    fun getOTFCommissionData(request: LapuOTFCommissionRequest): BMDSingleLiveEvent<ResponseResource<BaseResponse<LapuOTFCommissionResponse>>> {
        val event = BMDSingleLiveEvent<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelGetOTFCommissionDataClosure(event, this, request)
        )
        // Because of type erasure the cast is unchecked. Nothing at runtime verifies the payload,
        // so a value of another type fails only where an observer reads it as
        // LapuOTFCommissionResponse.
        @Suppress("UNCHECKED_CAST")
        return event as BMDSingleLiveEvent<ResponseResource<BaseResponse<LapuOTFCommissionResponse>>>
    }

    /**
     * The body type is Any, so observers receive the response without a typed payload.
     */
    fun sendApprovalAutoFill(request: AutofillUpdateRequest): MutableLiveData<ResponseResource<BaseResponse<Any>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelSendApprovalAutoFillClosure(data, this, request)
        )
        return typed(data)
    }

    /**
     * An inline repository call with no input. The posted value is declared to carry a
     * RetailerMpinOtpBean.
     */
    fun sendOtpForMPin(): MutableLiveData<ResponseResource<BaseResponse<RetailerMpinOtpBean>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            val apiResponse = repository.sendOtpForMpinReset()
            data.postValue(mapResponse(apiResponse))
        }
        return typed(data)
    }

    /**
     * The three PIN strings reach the closure unchanged and in this order. This method does not
     * compare newMpin with confirmNewMpin.
     */
    fun updateMPIN(
        currentMpin: String,
        newMpin: String,
        confirmNewMpin: String
    ): MutableLiveData<ResponseResource<BaseResponse<Any>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelUpdateMPINClosure(
                data,
                this,
                currentMpin,
                newMpin,
                confirmNewMpin
            )
        )
        return typed(data)
    }

    /**
     * Both otp and otpToken go to the closure exactly as given. The result body is declared as
     * Any, the same as updateMPIN.
     */
    fun verifyOTPforResetMPIN(otp: String, otpToken: String): MutableLiveData<ResponseResource<BaseResponse<Any>>> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(
            block = SharedLapuViewModelVerifyOTPforResetMPINClosure(data, this, otp, otpToken)
        )
        return typed(data)
    }

    /**
     * Fire-and-forget like sendRechargeUpgradeAnalytics. The map is handed to the repository
     * inside the coroutine, and nothing is returned to observe.
     */
    fun sendBannerAnalytics(bannerAnalyticsData: HashMap<String, Any>) {
        viewModelScope.launch {
            repository.executeBannerAnalytics(bannerAnalyticsData)
        }
    }

    /**
     * The repository hands back untyped resources; each request method above names the body type
     * its API call returns, so the one LiveData is handed out under that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(data: MutableLiveData<Any>): MutableLiveData<T> = data as MutableLiveData<T>
}
