/*
 * Loads a settlement summary for a date range through SettlementRepo and exposes the result and
 * any error through getter-provided LiveData. fetchSummary passes both date strings unchanged to
 * the repository. Success publishes the response data, which may itself be null. A network error
 * goes through postError and gets a default message when blank. A response flagged unsuccessful
 * skips postError, so a missing meta gives status 0 and a null message.
 */
package com.beldeLor.settlement.summary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.settlement.summary.model.SettlementSummaryResponseDto
import com.beldeLor.settlement.summary.repository.SettlementRepo
import com.beldeLor.utils.StringUtils

class SettlementSummaryViewModel : ViewModel() {
    private val repo = SettlementRepo()

    private val successLiveData = MutableLiveData<SettlementSummaryResponseDto>()
    private val errorLiveData = MutableLiveData<ErrorDto>()

    fun getErrorLiveData() = errorLiveData

    fun getSuccessLiveData() = successLiveData

    private fun postError(error: ErrorDto) {
        error.also {
            // An error with null data is silently dropped. The dto created in onError is never
            // null, so network errors always reach observers.
            it.data ?: return

            if (StringUtils.isBlank(it.message))
                it.message = Resource.getString2(R.string.something_went_wrong_please_try)

            // Assigning value is main-thread only, so the repository must deliver its callbacks on
            // the main thread.
            errorLiveData.value = it
        }
    }

    /**
     * No format check is done here, and the repository receives the strings exactly as given.
     */
    fun fetchSummary(fromDate: String, toDate: String) {
        repo.getSettlementSummary(fromDate, toDate, object : IViewCallback<MetaAndData<SettlementSummaryResponseDto>> {
            override fun onError(errorMessage: String, code: Int, anyData: MetaAndData<SettlementSummaryResponseDto>?) {
                postError(ErrorDto(SettlementSummaryResponseDto(), code, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<SettlementSummaryResponseDto>) {
                if (dataObject.isSuccess) successLiveData.value = dataObject.data else
                    errorLiveData.value = ErrorDto(SettlementSummaryResponseDto(), dataObject.meta?.status ?: 0, dataObject.meta?.message)
            }
        })
    }
}
