package com.garnerex.retailer.core.listeners

/**
 * The positive action of a conditional dialog.
 */
fun interface OnDialogClickListeners {
    fun onClick()
}
