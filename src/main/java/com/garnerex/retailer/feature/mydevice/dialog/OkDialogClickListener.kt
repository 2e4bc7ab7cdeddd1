/*
 * Callback that customGenericDialog calls after dismissing its dialog when yes is tapped.
 */
package com.garnerex.retailer.feature.mydevice.dialog

interface OkDialogClickListener {
    fun okClicked()
}
