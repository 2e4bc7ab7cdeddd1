/*
 * Feeds the client-credentials Volley callbacks into an RxJava Single. Both failures and responses
 * are emitted as successes wrapped in APBCommonRestResponse.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoClientCredentialsHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<ClientCredentialResponse.ClientData>>) : BaseVolleyResponseListener<ClientCredentialResponse> {

    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: ClientCredentialResponse) {
        // The whole ClientCredentialResponse goes into a wrapper typed on its ClientData, so the
        // payload subscribers receive depends on that constructor.
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
