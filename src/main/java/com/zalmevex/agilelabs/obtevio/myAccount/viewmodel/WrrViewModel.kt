/*
 * Runs the two WRR network calls for the screen. Each method calls showLoading, creates a fresh
 * LiveData, starts a coroutine in viewModelScope that calls WrrRepository, and returns the
 * LiveData at once. Observers therefore get a value only after the call ends. Log results pass
 * through handleResponse with success and error callbacks, while submission results are wrapped by
 * mapResponse.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.repository.WrrRepository
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeEVO
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class WrrViewModel(private val wrrRepository: WrrRepository) : BaseViewModel() {

    fun fetchWrrLogs(): BMDSingleLiveEvent<Array<WrrTxnDetail>> {
        showLoading()
        val wrrLogsLivedata = BMDSingleLiveEvent<Array<WrrTxnDetail>>()
        viewModelScope.launch {
            // apply makes the repository result the receiver, so this is what handleResponse
            // inspects.
            wrrRepository.fetchWrrLogs().apply {
                handleResponse(this, {
                    showSuccess()
                    // A missing result or body still sets null, so observers are notified on
                    // success even with no data.
                    it?.body?.let { data ->
                        wrrLogsLivedata.setValue(data as Array<WrrTxnDetail>)
                    } ?: wrrLogsLivedata.setValue(null)
                }, {
                    postError(it.message)
                })
            }
        }
        // Returned before the coroutine finishes, and new on each call, so a caller only sees its
        // own fetch.
        return wrrLogsLivedata
    }

    // This function is for network call for Submitting the WRR request
    fun submitWrrRequest(wrrSubmitRequest: RetailerWrongRechargeEVO): MutableLiveData<ResponseResource<*>> {
        showLoading()
        val wrrSubmitResponseLivedata: MutableLiveData<ResponseResource<*>> = MutableLiveData()
        viewModelScope.launch {
            wrrRepository.submitWrrRequest(wrrSubmitRequest).apply {
                // Success and failure both arrive as one ResponseResource value built by
                // mapResponse.
                wrrSubmitResponseLivedata.postValue(mapResponse(this))
            }
        }
        return wrrSubmitResponseLivedata
    }

}
