/*
 * Inflates the firmware download layout and hands its progress bar, percentage view and status
 * view to the listener before the dialog appears. The caller can then keep and update them. The
 * dialog shows full screen on a transparent background and cannot be cancelled.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager
import android.widget.TextView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.view.CircularProgressBar

class DownloadDialog {

    companion object {
        fun showFullDownloadDialog(
            context: Activity,
            listener: GetDownloadTextAndProgressBar
        ): Dialog {
            val dialog = Dialog(context)
            val inflater = context.layoutInflater
            val view = inflater.inflate(R.layout.dialog_matm_download_firmware, null)
            // The !! throws NullPointerException if the layout lacks any of these three ids.
            val progressBar = view.findViewById<CircularProgressBar>(R.id.download_progress)!!
            val tvPercentage = view.findViewById<TextView>(R.id.tv_percentage)!!
            val tvStatus = view.findViewById<TextView>(R.id.tv_status)!!
            listener.getTextAndProgressBar(progressBar, tvPercentage, tvStatus)
            // The back button and outside taps cannot close it, so the caller must dismiss the
            // returned Dialog.
            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.show()
            return dialog
        }
    }

}
