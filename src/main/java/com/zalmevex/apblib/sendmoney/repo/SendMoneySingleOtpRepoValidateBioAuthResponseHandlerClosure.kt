/*
 * Forwards the biometric authentication result from Volley unchanged to an RxJava Single. Failures
 * terminate the Single through onError with the raw VolleyError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.BioAuthResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoValidateBioAuthResponseHandlerClosure (private val emitter : SingleEmitter <BioAuthResponse>) : BaseVolleyResponseListener<BioAuthResponse>{
    override fun onErrorResponse(error: VolleyError) {
        // Subscribers must handle onError, because this handler builds no wrapper for failures.
        emitter.onError(error)
    }

    override fun onResponse(response: BioAuthResponse){
        emitter.onSuccess(response)

    }

}
