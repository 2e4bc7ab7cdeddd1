/*
 * Receives the download dialog's progress bar, percentage view and status view so the implementer
 * can keep and update them.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.widget.TextView
import com.zalmevex.apblib.view.CircularProgressBar

interface GetDownloadTextAndProgressBar {
    fun getTextAndProgressBar(
        progressBar: CircularProgressBar,
        percentageView: TextView,
        statusView: TextView
    )
}
