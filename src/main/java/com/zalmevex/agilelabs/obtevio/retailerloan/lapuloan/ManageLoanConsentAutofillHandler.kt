/*
 * Handles a successful autofill status response: it marks the ManageLoanFragment as successful,
 * flags it for refresh, then passes the response's responseObject on for handling.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillStatusResponse

internal class ManageLoanConsentAutofillHandler(
    private val fragment: ManageLoanFragment
) : (AutofillStatusResponse) -> Unit {
    override fun invoke(response: AutofillStatusResponse) {
        fragment.setStatus(BaseFragment.STATUS.STATUS_SUCCESS, 0)
        fragment.refreshRequired = true
        fragment.handleAutofillResponse(response.responseObject)
    }
}
