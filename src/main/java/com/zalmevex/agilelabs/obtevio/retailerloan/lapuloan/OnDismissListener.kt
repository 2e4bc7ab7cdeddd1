/*
 * Single-method callback that a dialog calls once it has been dismissed.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

fun interface OnDismissListener {
    fun onDismiss()
}
