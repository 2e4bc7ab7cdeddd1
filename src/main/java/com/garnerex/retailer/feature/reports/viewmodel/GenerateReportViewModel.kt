/*
 * Passes the caller's category, date range, page number and page size straight to the repository
 * and relays the result. The data of a successful response goes to the report stream; any other
 * outcome goes to the error stream as a message. Every call adds its own subscription to the
 * CompositeDisposable, so several pages can be in flight at once, and onCleared disposes all of
 * them. postValue delivers only the latest value if several arrive before the main thread runs.
 */
package com.garnerex.retailer.feature.reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto
import com.garnerex.retailer.feature.reports.repository.GenerateReportRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Loads one page of the commission report; the page comes out on generateReportLiveData, a
 * failure as a message on the error stream.
 */
class GenerateReportViewModel : ViewModel() {
    private val mGenerateReportLiveData = MutableLiveData<GenerateReportRespDto.DataDTO?>()
    private val mErrorLiveData = MutableLiveData<String?>()
    private val mCompositeDisposable = CompositeDisposable()
    private val mRepository = GenerateReportRepository()

    fun generateReport(category: String?, startDate: String?, endDate: String?, pageNo: Int, pageSize: Int) {
        mRepository.generateReport(category, startDate, endDate, pageNo, pageSize)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<GenerateReportRespDto.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<GenerateReportRespDto.DataDTO>) {
                    if (response.isSuccessful) {
                        // data can be null even on success, and observers receive that null
                        // unchanged.
                        mGenerateReportLiveData.postValue(response.data)
                    } else {
                        // errorMessage comes from the shared response type and may be null; the
                        // fragment screens turn a null message into a generic text.
                        mErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network and parsing failures arrive here instead of onSuccess. Their message
                    // may be null.
                    mErrorLiveData.postValue(e.message)
                }
            })
    }

    fun generateReportLiveData(): LiveData<GenerateReportRespDto.DataDTO?> = mGenerateReportLiveData

    fun getErrorLiveData(): LiveData<String?> = mErrorLiveData

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
