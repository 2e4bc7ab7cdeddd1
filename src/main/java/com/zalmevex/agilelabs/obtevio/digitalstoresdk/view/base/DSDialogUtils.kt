/*
 * Shows ProgressDialog and AlertDialog instances for one context and tracks at most one progress
 * dialog, so repeated showProgress calls do not stack dialogs. The alert methods are layered:
 * showOkDialog calls showDialog with an OK button and no callback, and showDialog calls
 * showAlertDialog with no negative button. Every method catches and discards exceptions, so a
 * failed show or dismiss reports nothing to callers.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class DSDialogUtils(private val context: Context) {
    /**
     * Holds a dialog from a showProgress call until the next dismissProgress clears it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * to show progress dialog with title and message
     */
    fun showProgress(title: String?, message: String?) {
        try {
            // If a dialog is already showing, the new title and message are ignored rather than
            // applied to it.
            val isProgAlreadyShowing = this.progressDialog != null && this.progressDialog!!.isShowing
            if (!isProgAlreadyShowing) {
                this.progressDialog = ProgressDialog(context)
                progressDialog?.setCancelable(false)
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setTitle(title)
                progressDialog?.setMessage(message)
                progressDialog?.show()
            }

        } catch (e: Exception) {
            // do nothing
        }
    }

    fun dismissProgress() {
        try {
            if (this.progressDialog != null) {
                progressDialog?.dismiss()
                // Cleared so that the next showProgress builds a fresh dialog.
                this.progressDialog = null
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * to show a alert dialog
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveText: String,
        posCallback: DialogInterface.OnClickListener?,
        negativeText: String?,
        negCallback: DialogInterface.OnClickListener?
    ) {
        try {
            // Because setCancelable is false, the back key and outside taps cannot close the
            // dialog; only a button can.
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, posCallback)
                .setNegativeButton(negativeText, negCallback)
                .setCancelable(false)
                .show()

        } catch (e: Exception) {
            // do nothing
        }
    }

    fun showDialog(
        title: String?,
        message: String?,
        positiveText: String,
        posCallback: DialogInterface.OnClickListener?
    ) {
        this.showAlertDialog(
            title,
            message,
            positiveText,
            posCallback,
            null,
            null
        )
    }

    fun showOkDialog(title: String?, message: String?) {
        this.showDialog(title, message, "OK", null)
    }

}
