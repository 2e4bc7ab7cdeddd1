package com.garnerex.retailer.feature.myearnings.fragment

import android.app.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Polls the download manager for the enqueued report until it succeeds or fails; a failure hides
 * the progress card with a "record not found" dialog, and each new status is handed to the
 * status closure, which opens the PDF once the download is successful.
 */
internal class SettlementTransactionReportFragmentDownloadFileClosure(
    private val downloadManager: DownloadManager,
    private val query: DownloadManager.Query,
    private val fragment: SettlementTransactionReportFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        var lastStatusMessage = ""
        var loop = true
        while (loop) {
            val cursor = downloadManager.query(query)
            var status = 0
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    loop = false
                } else if (status == DownloadManager.STATUS_FAILED) {
                    withContext(Dispatchers.Main, SettlementTransactionReportFragmentDownloadFileClosure1x1(fragment))
                    loop = false
                }
            }
            cursor.close()

            val statusMessage = fragment.statusMessage(status)
            if (statusMessage != lastStatusMessage) {
                withContext(
                    Dispatchers.Main,
                    SettlementTransactionReportFragmentDownloadFileClosure1x2(status, fragment, downloadManager)
                )
            }
            lastStatusMessage = statusMessage
            delay(500)
        }
    }
}
