/*
 * Wraps AlertDialog and ProgressDialog creation around one Context. showMessage,
 * showAlertAndGoBack and showAlertDialog all end in showAlert, which builds a dialog that cannot
 * be cancelled. showCancelableAlert builds the same dialog but allows cancelling. showProgress and
 * dismissProgress share the progressDialog field, so at most one progress dialog is tracked at a
 * time. Exceptions are caught inside each method and never reach the caller.
 */
package com.zalmevex.agilelabs.obtevio.bmd.view

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class BMDDialogUtils(private val context: Context) {
    /**
     * Holds the progress dialog that is shown now, or null once dismissProgress has cleared it.
     */
    private var progressDialog: ProgressDialog? = null

    fun showMessage(title: String?, message: String?) {
        showAlertDialog(title, message, "OK", null)
    }

    fun dismissProgress() {
        try {
            progressDialog?.let {
                it.dismiss()
                // Clearing the field makes the next showProgress build a new dialog instead of
                // reusing a dismissed one.
                progressDialog = null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun showAlertAndGoBack(title: String?, message: String?, code: Int?, activity: FragmentActivity?) {
        // Only a code of -1 makes the OK button go back in the given activity. A null code or any
        // other value shows a plain alert.
        if (code != null && code == -1) {
            showAlertDialog(
                title,
                message,
                "OK",
                DialogInterface.OnClickListener { di, i ->
                    di.dismiss()
                    activity?.onBackPressed()
                })
        } else {
            showAlertDialog(title, message, "OK", null)
        }
    }

    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButtonText: String, listener: DialogInterface.OnClickListener?
    ) {
        // Passes null for both the negative text and the negative listener.
        showAlert(title, message, positiveButtonText, listener, null, null)
    }

    fun showAlert(
        title: String?,
        message: String?,
        positiveButtonText: String, listener: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        // Any exception while building or showing the dialog is swallowed without logging, so
        // nothing is shown and the caller is not told.
        try {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, listener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setCancelable(false)
                .show()
        } catch (e: Exception) {
        }
    }

     /**
      * Differs from showAlert only in setCancelable(true), so the back key can also close this
      * dialog.
      */
     fun showCancelableAlert(
         title: String?,
         message: String?,
         positiveButtonText: String, listener: DialogInterface.OnClickListener?,
         negativeButtonText: String?,
         negativeListener: DialogInterface.OnClickListener?
     ) {
        try {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, listener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setCancelable(true)
                .show()
        } catch (e: Exception) {
        }
    }

    fun showProgress(title: String?, message: String?) {
        try {
            // If the tracked dialog is already showing, the call does nothing, and the new title
            // and message are ignored. If it exists but is hidden, a new dialog replaces it.
            progressDialog?.let {
                if (!it.isShowing) {
                    progressDialog = ProgressDialog(context).apply {
                        setCancelable(false)
                    }
                    progressDialog?.setCanceledOnTouchOutside(false)
                    progressDialog?.setTitle(title)
                    progressDialog?.setMessage(message)
                    progressDialog?.show()
                }
            } ?: kotlin.run {
                progressDialog = ProgressDialog(context).apply {
                    setCancelable(false)
                }
                progressDialog?.setCanceledOnTouchOutside(false)
                progressDialog?.setTitle(title)
                progressDialog?.setMessage(message)
                progressDialog?.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

}
