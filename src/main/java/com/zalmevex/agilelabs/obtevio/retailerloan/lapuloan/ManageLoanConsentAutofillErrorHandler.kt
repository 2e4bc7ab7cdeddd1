/*
 * Shows an autofill consent error on the given ManageLoanFragment by setting its error status with
 * the received message.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import com.zalmevex.agilelabs.obtevio.base.BaseFragment

internal class ManageLoanConsentAutofillErrorHandler(
    private val fragment: ManageLoanFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.setStatusWithMessage(BaseFragment.STATUS.STATUS_ERROR, message)
    }
}
