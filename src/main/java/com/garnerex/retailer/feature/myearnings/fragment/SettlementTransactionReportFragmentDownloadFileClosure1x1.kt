/*
 * Coroutine body that, when invoked, hides the fragment's progress card and shows the
 * record_not_found string in the fragment's non-cancellable dialog; it reads the fragment's
 * binding, so it must run while the fragment's view exists.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.view.View

import com.zalmevex.apblib.R

import kotlinx.coroutines.CoroutineScope

/**
 * Hides the progress card and tells the user that no record was found.
 */
internal class SettlementTransactionReportFragmentDownloadFileClosure1x1(
    private val settlementTransactionReportFragment: SettlementTransactionReportFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        settlementTransactionReportFragment.binding.progressCard.visibility = View.GONE
        settlementTransactionReportFragment.showDialog(
            settlementTransactionReportFragment.getString(R.string.record_not_found)
        )
    }
}
