/*
 * Zero-argument factory that builds a new ProgressDialog on each invoke call.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog

internal object DebitMainFragmentProgressDialogClosure2 : Function0<ProgressDialog> {
    override fun invoke(): ProgressDialog = ProgressDialog()
}
