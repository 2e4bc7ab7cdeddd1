/*
 * Callback for dialog buttons: OK passes text, cancel passes nothing.
 */
package com.zalmevex.apblib.sendmoney.dialog

interface MPinDialogClickListener {
    fun onOkClicked(pin: String)

    fun onCancelClicked()
}
