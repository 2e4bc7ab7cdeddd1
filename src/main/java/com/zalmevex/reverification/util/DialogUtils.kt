/*
 * Shows dialogs for one Context. Plain and titled alerts all pass through showCustomDialog. One
 * ProgressDialog is kept in a field so that showProgressDialog and dismissProgress act on the same
 * dialog. The progress title comes from the SDK's lineOfBusiness. Exceptions while showing or
 * dismissing are caught: alert failures are dropped without output, while progress failures print
 * a stack trace.
 */
package com.zalmevex.reverification.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R

class DialogUtils(private val context: Context) {
    /**
     * This is the one progress dialog this instance owns. It is null before any has been shown and
     * again after dismissProgress.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Dismisses the dialog first, then triggers the activity's back handling. With a null activity
     * it only dismisses.
     */
    private fun dismissAndNavigateBack(activity: FragmentActivity?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity?.onBackPressed()
    }

    fun dismissProgress() {
        try {
            // Nulling the field after dismissing lets the next showProgressDialog build a fresh
            // dialog.
            progressDialog?.let {
                it.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the SDK's line of business to a title string; any other value gives an empty title.
     */
    fun getTitleForFlow(): String = when (KycReverificationSDK.lineOfBusiness) {
        "customer_reverification" -> context.getString(R.string.m1)
        "cocp_end_user_kyc" -> context.getString(R.string.n)
        else -> ""
    }

    /**
     * Uses the library's dialog helper and falls back to R.string.r1 when message is null.
     */
    fun showMessage(message: String?) {
        com.library.applicationcontroller.utils.DialogUtils
            .showDialog(context, null, message ?: context.getString(R.string.r1), "Ok", null, null, null, Gravity.CENTER)
    }

    fun showMessageWithListener(message: String?, listener: DialogInterface.OnClickListener?) {
        showDialogWithButton(null, message, "OK", listener)
    }

    fun showTitledMessage(title: String?, message: String?) {
        showDialogWithButton(title, message, "OK", null)
    }

    fun showMessageThenGoBack(title: String?, message: String?, callingFrom: Int?, activity: FragmentActivity?) {
        // Only a callingFrom of -1 makes OK dismiss the dialog and go back. Any other value, null
        // included, shows a plain OK dialog.
        if (callingFrom == -1) {
            showDialogWithButton(title, message, "OK") { dialog, which ->
                dismissAndNavigateBack(activity, dialog, which)
            }
        } else {
            showDialogWithButton(title, message, "OK", null)
        }
    }

    fun showDialogWithButton(
        title: String?,
        message: String?,
        positiveText: String,
        positiveClick: DialogInterface.OnClickListener?
    ) {
        showCustomDialog(title, message, positiveText, positiveClick, null, null)
    }

    fun showCustomDialog(
        title: String?,
        message: String?,
        positiveText: String,
        positiveClick: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeClick: DialogInterface.OnClickListener?
    ) {
        // The dialog is not cancelable, so back presses and outside touches are ignored and only a
        // button closes it. A null negativeText leaves the dialog without a negative button.
        try {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveClick)
                .setNegativeButton(negativeText, negativeClick)
                .setCancelable(false)
                .show()
        } catch (e: Exception) {
        }
    }

    fun showProgress(message: String?) {
        showProgressDialog(getTitleForFlow(), message)
    }

    fun showProgressDialog(title: String?, message: String?) {
        try {
            // A new dialog is built only when none exists or the current one is not showing.
            // Repeated calls while one is visible keep the first title and message.
            if (progressDialog == null || progressDialog?.isShowing == false) {
                progressDialog = ProgressDialog(context)
                progressDialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    this.setTitle(title)
                    this.setMessage(message)
                    show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
