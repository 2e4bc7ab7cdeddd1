/*
 * Bridges the customer validation Volley callbacks into an RxJava Single. Both errors and
 * responses are delivered through onSuccess inside APBCommonRestResponse.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoValidateCustomerResponseHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>) : BaseVolleyResponseListener<CommonResponseDTO<*>> {

    override fun onErrorResponse(error: VolleyError) {
        // Because the failure is wrapped and emitted as a success, the Single never signals
        // onError and callers must inspect the wrapper.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: CommonResponseDTO<*>) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
