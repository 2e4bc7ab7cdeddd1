/*
 * Callback for the MPIN dialogs, receiving either the entered PIN or a cancel.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

interface MPinDialogClickListener {
    fun onOkClicked(mpin: String)
    fun onCancelClicked()
}
