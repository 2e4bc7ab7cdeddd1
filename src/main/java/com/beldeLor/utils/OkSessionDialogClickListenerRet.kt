/*
 * Callbacks for the DialogUtils OK button; each click runs exactly one of them, chosen by the
 * dialog's closeSession flag.
 */
package com.beldeLor.utils

interface OkSessionDialogClickListenerRet {

    fun onSessionClosed()
    fun okClicked()
}
