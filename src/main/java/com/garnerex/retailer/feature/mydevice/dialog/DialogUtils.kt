/*
 * Builds and shows two custom-layout AlertDialogs from a Context: a yes/no prompt that reports the
 * user's choice through the two listener interfaces, and a single-button message that only
 * dismisses itself. Each call inflates a fresh view, wires its buttons to the created dialog,
 * clears the window background and then shows it.
 */
package com.garnerex.retailer.feature.mydevice.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalmevex.apblib.R

object DialogUtils {

    /**
     * Each button first dismisses the dialog and then calls its listener, so any dialog the
     * listener opens appears after this one has closed.
     */
    fun customGenericDialog(
        context: Context,
        desc: String,
        okDialogClickListener: OkDialogClickListener,
        cancelClickListener: CancelDialogClickListener

    ) {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_trusted_device, null)
        dialogView.findViewById<TextView>(R.id.tv_delete_text)!!.text = desc

        builder.setView(dialogView)

        val yesButton = dialogView.findViewById<Button>(R.id.btn_dialog_yes)!!
        val noButton = dialogView.findViewById<Button>(R.id.btn_dialog_no)!!
        // The button handlers below capture this dialog, so it is created before they are
        // attached.
        val dialog = builder.create()
        //Removes the default background of the dialog window
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        yesButton.setOnClickListener {
            dialog.dismiss()
            okDialogClickListener.okClicked()
        }
        noButton.setOnClickListener {
            dialog.dismiss()
            cancelClickListener.cancelClicked()
        }
        dialog.show()
    }

    fun customGenericDialogWthTitle(context: Context, title: String,  cancelable: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_ok, null)
        val titleView: TextView = dialogView.findViewById<TextView>(R.id.tv_title_ok)!!
        titleView.visibility = View.VISIBLE
        titleView.text = title
        dialogBuilder.setView(dialogView)
        val yesButton = dialogView.findViewById<TextView>(R.id.btn_okay)!!
        // Cancelable defaults to false, so the back button and taps outside leave the dialog open
        // until the okay view is tapped.
        val dialog = dialogBuilder.setCancelable(cancelable).create()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        yesButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
