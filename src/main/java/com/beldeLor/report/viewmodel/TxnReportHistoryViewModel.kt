/*
 * Fetches one page of transaction history from TxnReportHistoryRepo, selected by date range,
 * offset, limit, payload and category. The page is published through historyLiveData, and failures
 * through errorLiveData. Transport failures go through postError for the blank-message fallback,
 * while unsuccessful replies are posted with the server's meta codes. Each call issues a new
 * request, and results are delivered by setting LiveData values.
 */
package com.beldeLor.report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.request.Payload
import com.beldeLor.network.util.Resource
import com.beldeLor.report.model.TxnReportResponseDTO
import com.beldeLor.report.repository.TxnReportHistoryRepo
import com.beldeLor.utils.StringUtils

class TxnReportHistoryViewModel : ViewModel() {
    private val repository = TxnReportHistoryRepo()
    val historyLiveData = MutableLiveData<TxnReportResponseDTO>()
    val errorLiveData = MutableLiveData<ErrorDto>()
    /**
     * Posts only errors whose data is non-null. A blank message becomes the generic retry string.
     */
    private fun postError(errorDto: ErrorDto) {
        if (errorDto.data != null) {
            if (StringUtils.isBlank(errorDto.message)) {
                errorDto.message = Resource.getString2(R.string.something_went_wrong_please_try)
            }
            errorLiveData.value = errorDto
        }
    }

    /**
     * The caller supplies offset and limit. Paging works by advancing offset between calls, for
     * example offset 0 and then 20 with limit 20.
     */
    fun fetchHistory(
        fromDate: String?,
        toDate: String?,
        offset: Int,
        limit: Int,
        payload: Payload?,
        category: Int,
        mPin: String,
    ) {
        val callback = object : IViewCallback<MetaAndData<TxnReportResponseDTO>> {
            override fun onError(
                errorMessage: String,
                errorCode: Int,
                dataObject: MetaAndData<TxnReportResponseDTO>?
            ) {
                // A fresh TxnReportResponseDTO is the data object, so this error always passes
                // postError's null check.
                postError(ErrorDto(TxnReportResponseDTO(), errorCode, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<TxnReportResponseDTO>) {
                // A page is published only when isSuccess is true and data is present. Otherwise
                // the reply becomes an error.
                dataObject.data.let {
                    if (dataObject.isSuccess && it != null) {
                        historyLiveData.value = it
                    } else {
                        // The meta code is turned to text, giving "null" when absent; a missing
                        // status code becomes 0.
                        errorLiveData.value =
                            ErrorDto(
                                TxnReportResponseDTO(),
                                dataObject.meta?.statusCode ?: 0,
                                dataObject.meta?.code.toString(),
                                dataObject.meta?.message
                            )
                    }
                }
            }
        }
        // fromDate, toDate, offset, limit, payload and category are forwarded unchanged, in this
        // order, and the result arrives later through the callback.
        repository.getTxnReportHistory(
            fromDate, toDate, offset, limit, payload, category, "",
            callback
        )
    }

}
