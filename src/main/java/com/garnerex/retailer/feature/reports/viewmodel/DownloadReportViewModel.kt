/*
 * Fetches the whole date range in one repository call, asking for page 1 with ALL_ROWS rows. The
 * rows become CSV text, which is written to a file under the name the caller gives. The folder is
 * fixed before the request starts: the app-specific external Downloads folder, or filesDir if that
 * is unavailable. Two LiveData streams carry the outcome: the saved path on success, or the server
 * message, network exception or write failure on the error stream. Each subscription is kept in a
 * CompositeDisposable, which onCleared disposes.
 */
package com.garnerex.retailer.feature.reports.viewmodel

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto
import com.garnerex.retailer.feature.reports.repository.GenerateReportRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Saves the commission report of a date range as a CSV file (one line per category) in the app's
 * downloads folder; the message that tells where it went comes out on downloadReportLiveData.
 */
class DownloadReportViewModel : ViewModel() {
    private val mDownloadReportLiveData = MutableLiveData<String?>()
    private val mErrorLiveData = MutableLiveData<String?>()
    private val mCompositeDisposable = CompositeDisposable()
    private val mRepository = GenerateReportRepository()

    val downloadReportLiveData: LiveData<String?>
        get() = mDownloadReportLiveData

    fun getErrorLiveData(): LiveData<String?> = mErrorLiveData

    fun downloadReport(context: Context, startDate: String?, endDate: String?, reportType: String?, fileName: String) {
        // getExternalFilesDir returns null when shared storage is not mounted, so the file then
        // goes to internal storage, where other apps cannot reach it.
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        // The safe call means that if the repository returns no Single, nothing is requested and
        // neither stream is posted.
        mRepository.generateReport(reportType, startDate, endDate, 1, ALL_ROWS)
            ?.subscribe(object : SingleObserver<APBCommonRestResponse<GenerateReportRespDto.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<GenerateReportRespDto.DataDTO>) {
                    // A response the server marks unsuccessful posts its error message and writes
                    // no file.
                    if (!response.isSuccessful) {
                        mErrorLiveData.postValue(response.errorMessage)
                        return
                    }
                    try {
                        val file = File(folder, fileName)
                        // If data, commission or reportList is missing, the file holds only the
                        // header line. writeText replaces any earlier file with the same name.
                        file.writeText(toCsv(response.data?.commission?.reportList.orEmpty()))
                        mDownloadReportLiveData.postValue("Report saved to ${file.absolutePath}")
                    } catch (e: Exception) {
                        // Any failure while creating or writing the file lands here. Its message
                        // may be null, so observers must supply their own text.
                        mErrorLiveData.postValue(e.message)
                    }
                }

                override fun onError(e: Throwable) {
                    mErrorLiveData.postValue(e.message)
                }
            })
    }

    private fun toCsv(rows: List<GenerateReportRespDto.ReportList>): String {
        val csv = StringBuilder("Category,Total Commission,TDS Deducted,Normal Commission,Extra Commission,GST\n")
        rows.forEach {
            // Every cell is quoted and inner quotes are doubled, so commas and quotes stay inside
            // one cell. For example, Bill "Pay", Recharge becomes "Bill ""Pay"", Recharge". A null
            // field becomes an empty quoted cell, "".
            csv.append(listOf(it.parentCategory, it.totalCommission, it.tdsDeducted, it.normalCommission, it.extraCommission, it.gst)
                .joinToString(",") { value -> "\"${value.orEmpty().replace("\"", "\"\"")}\"" })
                .append('\n')
        }
        return csv.toString()
    }

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        // One request for the whole range instead of the screen's pages.
        private const val ALL_ROWS = 1000
    }
}
