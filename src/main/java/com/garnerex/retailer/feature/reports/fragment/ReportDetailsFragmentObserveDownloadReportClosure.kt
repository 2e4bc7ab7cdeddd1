/*
 * Closes the loading dialog and shows the message as a toast when a report download message
 * arrives; null messages are ignored.
 */
package com.garnerex.retailer.feature.reports.fragment

import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util

internal object ReportDetailsFragmentObserveDownloadReportClosure :
    Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        when {
            msg != null -> {
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(msg)
            }
        }
    }
}
