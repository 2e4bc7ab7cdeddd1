/*
 * Connects the SBA update Volley callbacks to an RxJava Single. Responses are wrapped in
 * APBCommonRestResponse, while failures end the Single with onError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.SBAUpdateResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoUpdateSbaResponseHandlerClosure(private val emitter : SingleEmitter<APBCommonRestResponse<SBAUpdateResponse>>) : BaseVolleyResponseListener<SBAUpdateResponse> {
    override fun onErrorResponse(error: VolleyError) {
        // Unlike the wrapper-only handlers, a failure here reaches subscribers as an error signal,
        // not as a wrapped value.
        emitter.onError(error)
    }

    override fun onResponse(response: SBAUpdateResponse){
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
