/*
 * Adapts the V3 customer validation Volley callbacks into an RxJava Single. Each outcome is
 * wrapped in APBCommonRestResponse and emitted as a success.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoValidateCustomerV3HandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<ValidateCustomerV3Response.ValidateCustomerV3Data>>
) : BaseVolleyResponseListener<ValidateCustomerV3Response> {

    override fun onErrorResponse(error: VolleyError) {
        // A network failure arrives as a successful wrapper holding the VolleyError, so
        // subscribers inspect the wrapper rather than handling onError.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: ValidateCustomerV3Response) {
        // The full ValidateCustomerV3Response is passed in, while the wrapper is typed on
        // ValidateCustomerV3Data, so the typed payload depends on the wrapper's constructor.
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
