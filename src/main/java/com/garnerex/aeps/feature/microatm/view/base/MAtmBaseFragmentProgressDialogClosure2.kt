/*
 * A factory object that returns a new ProgressDialog on each call.
 */
package com.garnerex.aeps.feature.microatm.view.base

import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog

internal object MAtmBaseFragmentProgressDialogClosure2 : () -> ProgressDialog {
    override fun invoke(
    ): ProgressDialog = ProgressDialog()
}
