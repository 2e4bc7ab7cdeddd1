package com.garnerex.aeps.feature.microatm.others.dialog

interface CustomDialogClickListener {
    fun onClick(button: AlertButtonClicked)
}
