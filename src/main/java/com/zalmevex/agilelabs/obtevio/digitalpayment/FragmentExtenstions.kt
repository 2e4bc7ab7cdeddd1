package com.zalmevex.agilelabs.obtevio.digitalpayment

import androidx.fragment.app.Fragment
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil

object FragmentExtenstions {
    /**
     * If the status code is "200" or "0", runs success. Otherwise, when showDialogOnFailure is set,
     * shows the status message (or a default error text) in a dialog and runs onFailure once Ok is
     * pressed; without the dialog, runs onFailure right away.
     */
    fun Fragment.isValidResponse(
        status: Status?,
        showDialogOnFailure: Boolean,
        onFailure: (() -> Unit)?,
        success: () -> Unit
    ) {
        // Codes are compared as strings. A null status or a null code fails both checks and counts
        // as failure.
        if (status?.status == "200" || status?.status == "0") {
            success.invoke()
        } else {
            if (showDialogOnFailure) {
                val msg = status?.message ?: getString(R.string.something_went_wrong)
                showMessageDialog(msg) { onFailure?.invoke() }
            } else {
                onFailure?.invoke()
            }
        }
    }

    fun Fragment.showMessageDialog(
        message: String,
        onOkPressed: (() -> Unit)? = null
    ) {
        val dialogUtil = DialogUtil()
        dialogUtil.show(
            activity,
            message,
            "Ok",
            "",
            false,
            R.color.dialog_message_text,
            R.color.dialog_message_bg
        ) { v ->
            onOkPressed?.invoke()
            // The callback runs before the dialog is dismissed.
            dialogUtil.dismiss()
        }
        // Not cancelable, so the dialog closes only through Ok, and onOkPressed is reached only
        // that way.
        dialogUtil.dialog?.setCancelable(false)
    }

}
