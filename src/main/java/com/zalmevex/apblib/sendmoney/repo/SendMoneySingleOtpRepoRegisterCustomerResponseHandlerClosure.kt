/*
 * Bridges the register-customer Volley callbacks to an RxJava Single. Each outcome is wrapped in
 * APBCommonRestResponse and delivered through onSuccess.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoRegisterCustomerResponseHandlerClosure(private val emitter : SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>) : BaseVolleyResponseListener<CommonResponseDTO<*>> {

    override fun onErrorResponse(error: VolleyError) {
        // Failures arrive as a successful wrapper that holds the VolleyError, so this Single never
        // errors and callers must check the wrapper.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: CommonResponseDTO<*>) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
