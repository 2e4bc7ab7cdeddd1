/*
 * Polls DownloadManager for one download matched by the given query and drives
 * TransactionSummaryActivity's UI from the result. It runs as a suspend lambda on a coroutine
 * scope. Each pass opens a fresh cursor and reads the first row's status. UI work switches to the
 * main dispatcher: a failed download hides the progress card and shows a not-found dialog, and a
 * successful one hides the card and opens the downloaded file as a PDF. Polling stops on success,
 * on failure, or when the cursor comes back empty.
 */
package com.garnerex.retailer.feature.myearnings

import android.app.DownloadManager
import android.view.View
import com.zalmevex.apblib.R
import com.zalmevex.apblib.util.Util
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransactionSummaryActivityDownloadFileClosure(
    private val downloadManager: DownloadManager,
    private val query: DownloadManager.Query,
    private val activity: TransactionSummaryActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Re-queries on every pass until a terminal status is read; a pending, paused or running
     * status matches neither branch, so the loop simply repeats.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var lastStatusMessage = ""
        var loop = true
        while (loop) {
            val cursor = downloadManager.query(query)

            // With an empty cursor the download no longer exists, so the loop stops polling.
            if (cursor.count > 0) {
                // Only the first row's status is inspected, whatever else the query matches.
                cursor.moveToFirst()

                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL
                ) {
                    // Download is successful, break the loop
                    loop = false
                } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_FAILED
                ) {
                    // Download is failed, break the loop
                    withContext(Dispatchers.Main) {
                        activity.binding.progressCard.visibility = View.GONE
                        val msg = activity.getString(R.string.record_not_found)
                        activity.showDialog(msg)
                    }
                    loop = false
                }
            } else {
                cursor.close()
                break
            }

            // Reads the status column again, so bytesDownloaded carries the status code that is
            // passed to statusMessage and compared against STATUS_SUCCESSFUL below.
            val bytesDownloaded = cursor.getInt(
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            )

            val statusMessage = activity.statusMessage(bytesDownloaded)

            // The main-thread block runs only when the message differs from the previous pass, so
            // repeated identical statuses cause no dispatcher switch.
            if (statusMessage != lastStatusMessage) {
                withContext(Dispatchers.Main) {
                    // On success the file opens in the same pass that cleared loop, before the
                    // while condition is checked again.
                    if (bytesDownloaded == DownloadManager.STATUS_SUCCESSFUL) {
                        activity.binding.progressCard.visibility = View.GONE
                        // The file is resolved from activity.downloadID rather than from the
                        // cursor row, then the URI is turned into a path and opened as a PDF.
                        val uri = downloadManager.getUriForDownloadedFile(activity.downloadID)
                        val pathFile = activity.getFilePathFromUri(uri)
                        val pdfFile = File(pathFile)
                        activity.openFile(pdfFile, Util.FILE_TYPE_PDF)
                    }
                }
            }
            lastStatusMessage = statusMessage

            // Closes the cursor on every pass that reaches here; the empty-cursor branch closes
            // its own cursor before breaking.
            cursor.close()
        }
    }
}
