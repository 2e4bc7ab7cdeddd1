/*
 * Shows a receipt bitmap in a full-screen, non-cancelable dialog with Print and Cancel buttons.
 * Print dismisses the dialog and then notifies the nested listener; Cancel only dismisses it.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.zalmevex.apblib.R
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton

class ViewReceiptDialog {

    companion object {

        fun showDialog(
            context: Context, receipt: Bitmap,
            listener: ViewReceiptPrintClickListener
        ) {
            val dialog = Dialog(context)
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_view_matm_receipt, null)
            dialog.setContentView(view)

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val receiptImage = view.findViewById<ImageView>(R.id.receiptImage)!!

            val cancelButton = view.findViewById<TondoCorpButton>(R.id.cancelButton)!!

            // The dialog is dismissed before onPrintClick runs, so it is already closing when
            // printing starts.
            view.findViewById<TondoCorpButton>(R.id.printButton)!!.setOnClickListener {
                dialog.dismiss()
                listener.onPrintClick()
            }

            cancelButton.setOnClickListener { dialog.dismiss() }

            receiptImage.setImageBitmap(receipt)

            // Only Print or Cancel can close it; the back key and outside taps are ignored.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Nested type, so implementers refer to it as ViewReceiptDialog.ViewReceiptPrintClickListener.
     */
    interface ViewReceiptPrintClickListener {
        fun onPrintClick()
    }
}
