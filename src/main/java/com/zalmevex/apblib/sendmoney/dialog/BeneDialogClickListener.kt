/*
 * Callbacks a dialog uses to report cancel, or OK with a number string.
 */
package com.zalmevex.apblib.sendmoney.dialog

interface BeneDialogClickListener {
    fun onCancelClicked()
    fun onOkClicked(number: String)
}
