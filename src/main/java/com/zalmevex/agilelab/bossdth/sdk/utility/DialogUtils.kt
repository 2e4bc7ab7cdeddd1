/*
 * Builds alert and progress dialogs on the one context given to the constructor. It holds the
 * current progress dialog in a field. Every alert method except showMessageDialog first calls
 * dismissProgress, so a spinner never stays behind an alert. The many showDialog, showError and
 * show*Dialog variants all end in showAlert, showAlertWithButton or showAlertDialog, and differ
 * only in their button texts, their listeners and whether the dialog can be cancelled.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The SDK's alert and progress dialogs, shown on [context]. One progress dialog at a time.
 */
class DialogUtils(private val context: Context) {

    /**
     * Null when no progress dialog exists, and again after dismissProgress; otherwise it is the
     * dialog that showProgress created last.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Any earlier progress dialog is closed first, so repeated calls never stack spinners. Because
     * it is not cancellable, the back key can't close it; it stays until dismissProgress,
     * hideProgress or an alert method runs.
     */
    fun showProgress(title: String?, message: String?) {
        dismissProgress()
        progressDialog = ProgressDialog(context).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress() {
        // It dismisses only a dialog that is still showing, and clears the field either way, so a
        // second call does nothing.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    /**
     * Another name for dismissProgress, with the same effect.
     */
    fun hideProgress() = dismissProgress()

    /** An alert that the user closes with OK. */
    fun showAlert(title: String?, message: String?) {
        dismissProgress()
        // setCancelable is not called, so this alert keeps the builder's default and the back key
        // or an outside tap can also close it.
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showError(title: String?, message: String?) = showAlert(title, message)

    fun showDialog(title: String?, message: String?) = showAlert(title, message)

    /** An alert that cannot be cancelled; its one button runs [onPositiveClick]. */
    fun showAlertWithButton(
        title: String?,
        message: String?,
        buttonText: String?,
        onPositiveClick: DialogInterface.OnClickListener?
    ) {
        dismissProgress()
        // Because it is not cancellable, the button is the only way out; the dialog still closes
        // on the tap even when onPositiveClick is null.
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(buttonText, onPositiveClick)
            .show()
    }

    /** Two buttons; the negative one only when [negativeButtonText] is given. */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: String?,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        dismissProgress()
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(positiveButtonText, onPositiveClick)
        // A null text adds no negative button. Text with a null listener adds a button that only
        // closes the dialog.
        if (negativeButtonText != null) builder.setNegativeButton(negativeButtonText, onNegativeClick)
        builder.show()
    }

    /**
     * The single-button, non-cancellable form.
     */
    fun showDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        onPositiveClick: DialogInterface.OnClickListener?
    ) = showAlertDialog(title, message, positiveText, onPositiveClick, null, null)

    /**
     * The same parameters as showAlertDialog, passed straight through under other names.
     */
    fun showDialog(
        title: String?,
        content: String?,
        confirmText: String?,
        confirmListener: DialogInterface.OnClickListener?,
        cancelText: String?,
        cancelListener: DialogInterface.OnClickListener?
    ) = showAlertDialog(title, content, confirmText, confirmListener, cancelText, cancelListener)

    /** One action button that runs [listener], and a Cancel button. */
    fun showActionDialog(
        title: String?,
        content: String?,
        actionText: String?,
        listener: DialogInterface.OnClickListener
    ) = showAlertDialog(title, content, actionText, listener, "Cancel", null)

    /**
     * Here message comes before title, unlike the other methods, and the two are reordered when
     * passed to showAlertWithButton.
     */
    fun showInfoDialog(
        message: String?,
        title: String?,
        buttonText: String?,
        listener: DialogInterface.OnClickListener
    ) = showAlertWithButton(title, message, buttonText, listener)

    /** OK runs [action]; Cancel only closes. */
    fun showDialogWithAction(title: String?, message: String?, action: () -> Unit) =
        showAlertDialog(title, message, "OK", { dialog, _ ->
            dialog.dismiss()
            // Runs after the dialog has been dismissed.
            action()
        }, "Cancel", null)

    /**
     * Uses the context passed in rather than the field, and leaves any progress dialog of this
     * instance showing.
     */
    fun showMessageDialog(context: Context, title: String, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
