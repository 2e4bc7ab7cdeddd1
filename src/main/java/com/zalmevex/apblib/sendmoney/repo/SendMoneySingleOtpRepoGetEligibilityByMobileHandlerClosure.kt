/*
 * Adapts the eligibility-by-mobile Volley listener to an RxJava Single whose value is an
 * APBCommonRestResponse. That wrapper carries either the VolleyError or the response.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoGetEligibilityByMobileHandlerClosure (private val emitter: SingleEmitter<APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>>) : BaseVolleyResponseListener<CheckEligibilityByMobileResponse> {

    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: CheckEligibilityByMobileResponse) {
        // The full CheckEligibilityByMobileResponse goes into a wrapper typed on its
        // CheckEligibilityByMobileData, so the payload subscribers receive depends on that
        // constructor.
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
