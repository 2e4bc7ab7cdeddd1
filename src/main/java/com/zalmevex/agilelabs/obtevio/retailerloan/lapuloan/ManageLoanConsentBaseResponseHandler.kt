/*
 * Handles a successful base response: it marks the ManageLoanFragment successful, flags it for
 * refresh, and passes the body on as an autofill list. The body must be an AutofillListResponse or
 * null, otherwise the cast throws.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse

internal class ManageLoanConsentBaseResponseHandler(
    private val fragment: ManageLoanFragment
) : (BaseResponse<*>) -> Unit {
    override fun invoke(response: BaseResponse<*>) {
        fragment.setStatus(BaseFragment.STATUS.STATUS_SUCCESS, 0)
        fragment.refreshRequired = true
        fragment.handleAutofillResponse(response.body as AutofillListResponse?)
    }
}
