/*
 * Shows a non-cancelable message dialog with an optional title, message and cancel button. OK
 * dismisses the dialog and then calls the listener; Cancel only dismisses it, so the listener
 * hears nothing.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView

class ReKeyDialog {

    companion object {

        fun showDialog(
            context: Context, title: String, message: String, showCancelButton: Boolean,
            listener: ReKeyDialogClickListener,
        ) {
            val dialog = Dialog(context)
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_matm_re_key, null)
            dialog.setContentView(view)

            // Full screen width, with height wrapping the content.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val matmHeader = view.findViewById<TondoCorpTextView>(R.id.matmDdialogHeader)!!
            val matmMessage = view.findViewById<TondoCorpTextView>(R.id.matmDdialogMessage)!!

            val cancelButton = view.findViewById<TondoCorpButton>(R.id.cancelButton)!!

            // GONE removes the cancel button's space, leaving only OK.
            if (showCancelButton) cancelButton.visibility = View.VISIBLE else cancelButton.visibility =
                View.GONE

            // An empty title or message hides its view entirely instead of showing a blank area.
            if (title.isEmpty()) matmHeader.visibility =
                View.GONE else {

                matmHeader.visibility = View.VISIBLE
                matmHeader.text = title
            }

            if (message.isEmpty()) matmMessage.visibility =
                View.GONE else {

                matmMessage.visibility = View.VISIBLE
                matmMessage.text = message
            }

            // Dismiss runs first, so the dialog is already closing when the listener's onClick
            // runs.
            view.findViewById<TondoCorpButton>(R.id.okButton)!!.setOnClickListener {
                dialog.dismiss()
                listener.onClick()
            }

            cancelButton.setOnClickListener { dialog.dismiss() }

            // The back key and outside taps do not close it; only the buttons do.
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
