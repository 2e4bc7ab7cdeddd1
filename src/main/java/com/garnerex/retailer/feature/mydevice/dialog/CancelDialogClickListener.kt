package com.garnerex.retailer.feature.mydevice.dialog

/*
  Interface for user's choice on dialogs
*/
interface CancelDialogClickListener {
    /**
     * Called after the dialog has already been dismissed, when the user taps the no button.
     */
    fun cancelClicked()
}
