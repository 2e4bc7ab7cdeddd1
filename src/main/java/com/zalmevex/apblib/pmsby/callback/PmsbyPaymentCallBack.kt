/*
 * Callback for reporting a failed PMSBY payment-hub response.
 */
package com.zalmevex.apblib.pmsby.callback

import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse

interface PmsbyPaymentCallBack {
    fun onCustomerPaymentError(paymentStatusResponse: PmsbyPayHubResponse?)
}
