/*
 * Bridges the Volley callbacks for registering a junk customer into an RxJava Single, wrapping
 * both errors and CustomerJunkResponse values in APBCommonRestResponse.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.response.CustomerJunkResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoRegisterJunkCustomerResponseHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<CustomerJunkResponse>>
) : BaseVolleyResponseListener<CustomerJunkResponse> {

    override fun onErrorResponse(error: VolleyError) {
        // The error is emitted as a success, so downstream code must distinguish failure by
        // inspecting the wrapper rather than through onError.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: CustomerJunkResponse) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
