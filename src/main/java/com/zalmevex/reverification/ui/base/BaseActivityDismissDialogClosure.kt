/*
 * Runnable that dismisses its assigned dialog when run, but only if one is set and still showing.
 */
package com.zalmevex.reverification.ui.base

import android.app.Dialog

class BaseActivityDismissDialogClosure : Runnable {

    var dialog: Dialog? = null

    override fun run() {
        dialog?.let { safeDialog ->
            if (safeDialog.isShowing) {
                safeDialog.dismiss()
            }
        }
    }
}
