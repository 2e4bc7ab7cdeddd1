/*
 * Connects the AFT upgrade Volley callbacks to an RxJava Single. Successes are wrapped in
 * APBCommonRestResponse, and failures are raised through onError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.response.UpgradeAFTResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoUpgradeAftResponseHandlerClosure(private val emitter : SingleEmitter<APBCommonRestResponse<UpgradeAFTResponse>>) : BaseVolleyResponseListener<UpgradeAFTResponse> {
    override fun onErrorResponse(error: VolleyError) {
        // The raw VolleyError terminates the Single, so subscribers need an error consumer.
        emitter.onError(error)
    }

    override fun onResponse(response: UpgradeAFTResponse){
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
