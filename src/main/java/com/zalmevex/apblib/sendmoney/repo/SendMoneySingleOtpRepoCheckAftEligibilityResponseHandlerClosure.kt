/*
 * Turns the Volley callbacks of the eligibility check into an RxJava Single. Successes are wrapped
 * in APBCommonRestResponse, but failures end the Single through onError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoCheckAftEligibilityResponseHandlerClosure(private val emitter : SingleEmitter<APBCommonRestResponse<CheckEligibilityResponse>>) : BaseVolleyResponseListener<CheckEligibilityResponse> {
    override fun onErrorResponse(error: VolleyError) {
        // The raw VolleyError terminates the Single, so subscribers need an error consumer instead
        // of checking a wrapper.
        emitter.onError(error)
    }

    override fun onResponse(response: CheckEligibilityResponse) {
        emitter.onSuccess(APBCommonRestResponse(response))

    }
}
