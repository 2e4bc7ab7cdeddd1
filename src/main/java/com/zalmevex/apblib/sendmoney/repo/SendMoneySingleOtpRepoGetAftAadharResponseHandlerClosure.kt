/*
 * Passes the AadharAft Volley response straight to an RxJava Single without a wrapper. On failure
 * it ends the Single with onError, so subscribers need an error consumer.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AadharAft
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoGetAftAadharResponseHandlerClosure(private val emitter : SingleEmitter<AadharAft>) : BaseVolleyResponseListener<AadharAft> {
    override fun onErrorResponse(error: VolleyError) {
        emitter.onError(error)
    }

    override fun onResponse(response: AadharAft){
        emitter.onSuccess(response)
    }
}
