/*
 * Suspend function object that, when run in a coroutine, downloads the captured request's file
 * through the fragment's view model.
 */
package com.garnerex.retailer.feature.soa.fragment

import com.garnerex.retailer.feature.soa.model.Request
import kotlinx.coroutines.CoroutineScope

internal class DownloadSoaFragmentSetupSoaDownloadsAdapterClosure1x1(
    private val fragment: DownloadSoaFragment,
    private val soaDetail: Request
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is detached, and both arguments may be null.
        fragment.mDownloadSoaViewModel.downloadSoaFile(fragment.requireContext(), soaDetail.requestId,soaDetail.fileName)
    }
}
