/*
 * Asks the server, through TxnReportHistoryRepo, to generate a transaction report for a date range
 * and download type. The acknowledgement goes to reportLiveData, and failures go to errorLiveData.
 * Creating the view model starts a remote-config load for the report download option key.
 * Transport errors pass through postError, which fills a blank message. Server replies that are
 * unsuccessful or carry no data are posted directly with the server's codes.
 */
package com.beldeLor.report.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseRemoteConfig
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.util.Resource
import com.beldeLor.report.model.GenerateReportDTO
import com.beldeLor.report.model.TxnReportResponseDTO
import com.beldeLor.report.repository.TxnReportHistoryRepo
import com.beldeLor.utils.StringUtils

class TxnReportDownloadViewModel : ViewModel() {
    private val repository = TxnReportHistoryRepo()
    val reportLiveData = MutableLiveData<GenerateReportDTO>()
    val errorLiveData = MutableLiveData<ErrorDto>()
    val downloadOptionLiveData = MutableLiveData<Int>()

    init {
        // Runs once per view model instance, before any downloadReport call can be made.
        FirebaseRemoteConfig.loadRemoteConfigDataSettlement(FirebaseRemoteConfig.KEY_SOA_DOWNLOAD_OPTION)
    }

    /**
     * A null data field means the error is never posted. A blank message is replaced by the
     * generic retry text before posting.
     */
    private fun postError(errorDto: ErrorDto) {
        if (errorDto.data != null) {
            if (StringUtils.isBlank(errorDto.message)) {
                errorDto.message = Resource.getString2(R.string.something_went_wrong_please_try)
            }
            errorLiveData.value = errorDto
        }
    }

    fun downloadReport(
        fromDate: String?,
        toDate: String?,
        reportDownloadType: String?,
    ) {
        val callback = object : IViewCallback<MetaAndData<GenerateReportDTO>> {
            override fun onError(
                errorMessage: String,
                errorCode: Int,
                dataObject: MetaAndData<GenerateReportDTO>?
            ) {
                // An empty Meta serves as the non-null data, so transport errors always reach
                // postError's message fallback.
                postError(ErrorDto(Meta(), errorCode, errorMessage))
            }

            override fun onSuccess(dataObject: MetaAndData<GenerateReportDTO>) {
                // Success needs both isSuccess and non-null data. A reply marked successful but
                // without data takes the error branch.
                dataObject.data.let {
                    if (dataObject.isSuccess && it != null) {
                        reportLiveData.value = it
                    } else {
                        // Posted directly without the blank-message fallback; the meta code is
                        // turned to text, so a null code becomes the string "null", and a null
                        // status code is reported as 0.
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
        // Starts the request asynchronously. Repeated calls each get their own callback and post
        // independently.
        repository.getReportDownloadAck(fromDate, toDate, reportDownloadType, callback)
    }


}
