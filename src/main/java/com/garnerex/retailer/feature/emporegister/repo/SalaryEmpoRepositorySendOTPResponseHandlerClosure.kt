/*
 * Adapts the Volley callbacks of the send-OTP call to a Single of APBCommonRestResponse, and wraps
 * both the OtpResponse and any VolleyError as success values.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.OtpResponse

import io.reactivex.SingleEmitter

class SalaryEmpoRepositorySendOTPResponseHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<OtpResponse.DataDTO>>) :
    BaseVolleyResponseListener<OtpResponse> {
    override fun onErrorResponse(error: VolleyError) {
        // This listener never fails the Single; the wrapper carries the error instead.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: OtpResponse) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
