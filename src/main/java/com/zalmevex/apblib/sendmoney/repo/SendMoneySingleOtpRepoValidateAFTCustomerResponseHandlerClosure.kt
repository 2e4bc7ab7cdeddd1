/*
 * Adapts the AFT customer validation Volley callbacks into an RxJava Single. Every outcome, error
 * or response, is emitted as a successful APBCommonRestResponse.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoValidateAFTCustomerResponseHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<AFTResponse.AFTData>>) : BaseVolleyResponseListener<AFTResponse> {

    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: AFTResponse) {
        // The whole AFTResponse is wrapped, while the emitter is typed on AFTResponse.AFTData, so
        // the payload subscribers receive depends on the wrapper's constructor.
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
