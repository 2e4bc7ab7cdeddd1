/*
 * Dismiss listener that runs the optional callback, if any, on dismiss.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

class RetailerLoanUtilsShowChangePermissionDialogClosure(private val callback: (() -> Unit)?) : OnDismissListener {
    override fun onDismiss() {
        callback?.invoke()
    }
}
