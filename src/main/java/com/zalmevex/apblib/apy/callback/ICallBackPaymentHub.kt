/*
 * Callback contract for a payment hub call, reporting success or failure together with the request
 * that started it.
 */
package com.zalmevex.apblib.apy.callback

import com.zalmevex.apblib.apy.response.PaymentHubResponse
import com.zalmevex.apblib.pmjjby.dto.RequestData

interface ICallBackPaymentHub {
    fun onPaymentHubSuccess(requestData: RequestData,response:PaymentHubResponse)
    fun onPaymentHubFailed(requestData: RequestData,response:PaymentHubResponse)
}
