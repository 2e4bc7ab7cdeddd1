/*
 * Shows blocking dialogs for a given context: one tracked progress dialog, plus non-cancelable
 * alert dialogs with one or two buttons. showMessage and showDialog funnel into
 * showDialogWithButtons, while showProgress and dismissProgress share progressDialog, so
 * dismissProgress closes whichever dialog showProgress last created.
 */
package com.zalmevex.reverification.bottomsheets

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class BMDDialogUtils(private val context: Context) {

    /**
     * Null when no progress dialog is tracked.
     */
    private var progressDialog: ProgressDialog? = null

    fun dismissProgress() {
        try {
            progressDialog?.let {
                it.dismiss()
                // Clearing the field lets the next showProgress build a fresh dialog.
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessage(title: String?, message: String?) {
        showDialog(title, message, "OK", null)
    }

    fun showDialog(title: String?, message: String?, positiveButtonText: String, leftBtnListener: DialogInterface.OnClickListener?) {
        showDialogWithButtons(title, message, positiveButtonText, leftBtnListener, null, null)
    }

    fun showDialogWithButtons(title: String?, message: String?, positiveButtonText: String, leftBtnListener: DialogInterface.OnClickListener?, rightBtnTitle: String?, rightBtnListener: DialogInterface.OnClickListener?) {
        try {
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText, leftBtnListener)
                    .setNegativeButton(rightBtnTitle, rightBtnListener)
                    .setCancelable(false)
                    .show()
        } catch (e: Exception) { }
    }

    fun showProgress(title: String?, message: String?) {
        var dialog = progressDialog
        try {
            // A tracked dialog that is still showing is reused, and its title and message are not
            // updated.
            if (dialog == null || !dialog.isShowing) {
                dialog = ProgressDialog(context)
                progressDialog = dialog
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setTitle(title)
                dialog.setMessage(message)
                dialog.show()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    companion object
}
