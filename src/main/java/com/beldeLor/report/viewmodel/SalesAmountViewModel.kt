/*
 * Requests sales totals for a date range from TxnReportHistoryRepo and publishes the outcome
 * through two LiveData fields: totals on success, an ErrorDto otherwise. The repository reports
 * back through an IViewCallback. Transport failures go through postError, while unsuccessful
 * server replies are posted directly. Setting value is a main-thread-only LiveData operation, so
 * the callbacks are expected on the main thread.
 */
package com.beldeLor.report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.R
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.report.model.GenerateOtpResponseDto
import com.beldeLor.report.model.SalesAmountResponseDto
import com.beldeLor.report.repository.TxnReportHistoryRepo
import com.beldeLor.utils.AppUtils
import com.beldeLor.utils.StringUtils

class SalesAmountViewModel : ViewModel() {
    private val repository = TxnReportHistoryRepo()
    val salesAmountLiveData = MutableLiveData<SalesAmountResponseDto>()
    val errorLiveData = MutableLiveData<ErrorDto>()
    /**
     * Errors whose data is null are dropped without notifying observers. Others get the generic
     * "something went wrong" text when their message is blank.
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
     * The defaults are evaluated on each call, so fetchSalesAmount() with no arguments asks for
     * today only.
     */
    fun fetchSalesAmount(
        fromDate: String? = AppUtils.getTodayDate(),
        toDate: String? = AppUtils.getTodayDate()
    ) {
        val callback = object : IViewCallback<MetaAndData<SalesAmountResponseDto>> {
            override fun onError(
                errorMessage: String,
                errorCode: Int,
                dataObject: MetaAndData<SalesAmountResponseDto>?
            ) {
                // The ErrorDto is built with a non-null data object, so it passes postError's null
                // check.
                postError(ErrorDto(GenerateOtpResponseDto(), errorCode, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<SalesAmountResponseDto>) {
                if (dataObject.isSuccess) {
                    salesAmountLiveData.value = dataObject.data
                } else {
                    // Unsuccessful replies skip postError and are posted as they are, even with a
                    // blank message; a null status code becomes 0.
                    errorLiveData.value =
                        ErrorDto(
                            SalesAmountResponseDto(),
                            dataObject.meta?.statusCode ?: 0,
                            dataObject.meta?.message
                        )
                }
            }
        }
        // Returns before the request finishes. Observers learn the result only through the
        // LiveData fields.
        repository.getSalesAmount(fromDate, toDate, callback)
    }
}
