/*
 * Coroutine body created with a download status, the fragment and its DownloadManager that acts
 * only when the status is STATUS_SUCCESSFUL. It then hides the progress card, asks the manager for
 * the URI of the download identified by the fragment's downloadID, turns that URI into a file path
 * through getFilePathFromUri, and opens the file as a PDF through Util.openFile.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.app.DownloadManager
import android.view.View

import com.zalmevex.apblib.util.Util

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * @param status Status of the downloaded file
 * @param downloadManager Used to download large file from the Internet
 */
internal class SettlementTransactionReportFragmentDownloadFileClosure1x2(
    private val status: Int,
    private val settlementTransactionReportFragment: SettlementTransactionReportFragment,
    private val downloadManager: DownloadManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every status other than STATUS_SUCCESSFUL does nothing here, so the progress card stays
        // visible.
        when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                settlementTransactionReportFragment.binding.progressCard.visibility = View.GONE
                val uri = downloadManager.getUriForDownloadedFile(settlementTransactionReportFragment.downloadID)
                val file = settlementTransactionReportFragment.getFilePathFromUri(uri)
                Util.openFile(settlementTransactionReportFragment.requireContext(), File(file), Util.FILE_TYPE_PDF)
            }
        }
    }
}
