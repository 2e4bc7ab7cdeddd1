/*
 * Callback fired when the re-key dialog's OK button is pressed.
 */
package com.garnerex.aeps.feature.microatm.others.dialog

interface ReKeyDialogClickListener {
    fun onClick()
}
