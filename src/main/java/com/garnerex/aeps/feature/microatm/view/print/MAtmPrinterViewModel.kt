/*
 * Exposes the receipt fetch of a micro-ATM transaction as LiveData. getPrintReceiptData collects
 * the repository's flow in viewModelScope and posts each MAtmResult it emits to
 * responsePrintReceipt, which the screen observes.
 */
package com.garnerex.aeps.feature.microatm.view.print

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.repository.print.MAtmPrintRepo
import com.garnerex.aeps.feature.microatm.repository.print.MAtmPrintRepoImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches the receipt image of a micro-ATM transaction for printing, sharing or viewing.
 */
class MAtmPrinterViewModel : ViewModel() {

    private val repository: MAtmPrintRepo = MAtmPrintRepoImp()

    private val _responsePrintReceipt: MutableLiveData<MAtmResult<PrintReceiptResponse>> = MutableLiveData()
    val responsePrintReceipt: LiveData<MAtmResult<PrintReceiptResponse>> = _responsePrintReceipt

    /**
     * Each call starts a new collection. The returned Job lets the caller cancel it, and every
     * collection ends when the ViewModel is cleared.
     */
    fun getPrintReceiptData(requestId: String): Job {
        return viewModelScope.launch {
            repository.getReceiptData(requestId).collect {
                // postValue hands values to the main thread, so close emissions may merge and
                // observers see only the latest.
                _responsePrintReceipt.postValue(it)
            }
        }
    }
}
