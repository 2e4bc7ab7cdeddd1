/*
 * Runs a micro-ATM transaction against a repository and publishes each step's result through
 * LiveData for screens to observe: customer blacklist check, MPIN check, the sale, status
 * enquiries, receipt update and SMS sending. Each method launches a coroutine in viewModelScope,
 * collects the repository flow and posts every emitted result to its own MutableLiveData, so the
 * work stops when the view model is cleared. A pending sale is routed into enquiryData, whose
 * collector is handed this view model. handleEnquiryResponse turns enquiry status codes into the
 * shared transaction state held by MAtmTxnDataSingelton.
 */
package com.garnerex.aeps.feature.microatm.view.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.modal.response.cashwithdrawal.ValidateCustResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.repository.transaction.MAtmTxnRepository
import com.garnerex.aeps.feature.microatm.repository.transaction.MAtmTxnRepositoryImp

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MAtmTxnViewModel : ViewModel() {

    /**
     * Built directly rather than passed in, so each view model gets its own repository instance.
     */
    private val repository: MAtmTxnRepository = MAtmTxnRepositoryImp()

    /**
     * Written only by checkCustomerBlackListStatus and exposed read-only through
     * customerBlackListStatusResponse.
     */
    private val _customerBlackListStatusResponse: MutableLiveData<MAtmResult<ValidateCustResponse>> =
        MutableLiveData<MAtmResult<ValidateCustResponse>>()
    internal val customerBlackListStatusResponse: LiveData<MAtmResult<ValidateCustResponse>> =
        _customerBlackListStatusResponse

    /**
     * Run Txn Response
     */
    internal val _response: MutableLiveData<MAtmResult<TxnResponse>> = MutableLiveData()
    internal val txnResponse: LiveData<MAtmResult<TxnResponse>> = _response

    /**
     * Init Api Response
     */
    internal val _initialTxnResponse: MutableLiveData<MAtmResult<TxnResponse>> =
        MutableLiveData()
    internal val initialTxnResponse: LiveData<MAtmResult<TxnResponse>> = _initialTxnResponse

    /**
     * Enquire Response
     */
    internal val _enquireResponse: MutableLiveData<MAtmResult<TxnResponse>> =
        MutableLiveData<MAtmResult<TxnResponse>>()
    internal val enquireResponse: LiveData<MAtmResult<TxnResponse>> = _enquireResponse

    /**
     * MPin Response
     */
    internal val _mPinResponse: MutableLiveData<MAtmResult<MPinResponse>> =
        MutableLiveData<MAtmResult<MPinResponse>>()

    /**
     * UpdateReceipt Response
     */
    internal val _mUpdateReceiptResponse: MutableLiveData<MAtmResult<TxnResponse>> =
        MutableLiveData<MAtmResult<TxnResponse>>()
    internal val mUpdateReceiptResponse: LiveData<MAtmResult<TxnResponse>> = _mUpdateReceiptResponse

    /**
     * SendSMS Response
     */
    internal val _mSendSMSResponse: MutableLiveData<MAtmResult<PrintReceiptResponse>> =
        MutableLiveData<MAtmResult<PrintReceiptResponse>>()
    internal val mSendSMSResponse: LiveData<MAtmResult<PrintReceiptResponse>> = _mSendSMSResponse

    /**
     * postValue can be called from any thread, but values posted before the main thread runs are
     * merged, so an observer may see only the last one.
     */
    fun checkCustomerBlackListStatus(mobile: String) =
        viewModelScope.launch {
            repository.checkCustomerBlackListStatus(mobile).collect {
                _customerBlackListStatusResponse.postValue(it)
            }
        }

    /**
     * Read once when the view model is built, defaulting to an empty string, so a later change to
     * the stored "mobileNo" is not seen by postMPin or postUpdateReceipt.
     */
    private val userId: String = APBSharedPrefrenceUtil.getString("mobileNo", "")
    /**
     * The returned Job lets the caller cancel or wait for the check.
     */
    fun postMPin(mpin: String): Job {
        return viewModelScope.launch {
            repository.postMPin(mpin, userId).collect {
                _mPinResponse.postValue(it)
            }
        }
    }

    /**
     * Enquiries made so far; MAtmTxnEnquiryCollector raises it after each pending or failed one.
     */
    internal var count = 1

    /**
     * Each call starts a fresh coroutine with the current count; the collector decides what
     * follows each result.
     */
    fun enquiryData() {
        viewModelScope.launch {
            repository.enquiryData(count).collect(MAtmTxnEnquiryCollector(this@MAtmTxnViewModel))
        }
    }

    fun postSendSMS(requestId: String): Job {
        return viewModelScope.launch {
            repository.postSendSMS(requestId).collect {
                _mSendSMSResponse.postValue(it)
            }
        }
    }

    fun postTxnData(token: String) {
        viewModelScope.launch {
            repository.postTxn(token).collect {
                // A pending sale is enquired about; the enquiry posts the outcome to _response.
                if (it.data?.meta?.status == 2) enquiryData() else _response.postValue(it)
            }
        }
    }

    /**
     * Sends a fixed 1 together with the stored userId.
     */
    fun postUpdateReceipt(): Job {
        return viewModelScope.launch {
            repository.updateReceipt(
                1, userId)
                .collect {
                    _mUpdateReceiptResponse.postValue(it)
                }
        }
    }

    /**
     * Maps the meta status to a transaction state. For example, status 2 gives PENDING, 1 gives
     * SALE_FAILED, and 3, 4 or 0 give SALE_SUCCESS. Any other status, or missing data or meta,
     * leaves the state unchanged. An Error result always gives SALE_FAILED, and any other result
     * kind is ignored.
     */
    internal fun handleEnquiryResponse(result: MAtmResult<TxnResponse>) {
        if(result is MAtmResult.Success) {
            if(result.data?.meta?.status == 2) {  //Status = 2 Pending
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.PENDING
                return
            }
            if(result.data?.meta?.status == 1) {  //Status = 1 Failure
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
                return
            }
            if(result.data?.meta?.status == 3) {  //Status = 3 Success
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
                return
            }
            // Status 4 and status 0 are handled the same way as status 3.
            if(result.data?.meta?.status == 4) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
                return
            }
            if(result.data?.meta?.status == 0) {
                MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_SUCCESS
                return
            }
        }else if(result is MAtmResult.Error) {
            MAtmTxnDataSingelton.getInstance().txnState = TxnState.SALE_FAILED
        }

    }
}
