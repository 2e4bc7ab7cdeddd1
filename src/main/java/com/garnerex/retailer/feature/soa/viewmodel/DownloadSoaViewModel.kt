/*
 * The suspend function builds the download URL from the SOA base URL and the request id, then
 * enqueues it with the system DownloadManager. It then polls the download's status every
 * POLL_INTERVAL_MS until the download succeeds or fails. The caller's coroutine stays suspended
 * for the whole download. Cancelling that coroutine stops the polling and leaves both streams
 * unposted, but the system download is not removed.
 */
package com.garnerex.retailer.feature.soa.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.garnerex.retailer.feature.soa.task.SoaTaskUrl
import kotlinx.coroutines.delay

/**
 * Downloads a prepared statement PDF into Downloads through the download manager, then posts
 * "Download Completed", or "Download Failed" as the error.
 */
class DownloadSoaViewModel : ViewModel() {

    private val mDownloadSoaLiveData = MutableLiveData<String?>()
    private val mErrorLiveData = MutableLiveData<String?>()

    val downloadSoaLiveData: LiveData<String?>? get() = mDownloadSoaLiveData
    val errorLiveData: LiveData<String?>? get() = mErrorLiveData

    suspend fun downloadSoaFile(context: Context, requestId: String?, fileName: String?) {
        val uri = Uri.parse(SoaTaskUrl.baseUrl() + SoaConstants.DOWNLOAD_SOA_TASK)
            .buildUpon().appendQueryParameter(SoaConstants.REQUEST_ID, requestId).build()
        val request = DownloadManager.Request(uri)
        // The same stored token is sent under both header names.
        request.addRequestHeader("jwt_payload", APBSharedPrefrenceUtil.getToken())
        request.addRequestHeader("x-access-token", APBSharedPrefrenceUtil.getToken())
        request.setTitle(SoaConstants.DOWNLOADING_SOA_PDF)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("application/pdf")
        // Without a file name, the request id names the file; request id 42, for example, saves as
        // 42.pdf in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName ?: "$requestId.pdf")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns the download's id, and the query filters on that id so each poll reads
        // only this download.
        val query = DownloadManager.Query().setFilterById(manager.enqueue(request))
        while (true) {
            val status = manager.query(query).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                else DownloadManager.STATUS_FAILED
            }
            // Pending, running and paused states fall through to the delay and poll again, for as
            // long as the download stays in one of them.
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    mDownloadSoaLiveData.postValue(SoaConstants.DOWNLOAD_COMPLETED)
                    return
                }
                DownloadManager.STATUS_FAILED -> {
                    mErrorLiveData.postValue(SoaConstants.DOWNLOAD_FAILED)
                    return
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}
