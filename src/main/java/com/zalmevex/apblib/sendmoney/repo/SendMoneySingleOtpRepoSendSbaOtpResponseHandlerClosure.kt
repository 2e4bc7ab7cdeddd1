/*
 * Hands the SBA OTP send result from Volley directly to an RxJava Single, with no wrapper.
 * Failures terminate the Single with the raw VolleyError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoSendSbaOtpResponseHandlerClosure(private val emitter: SingleEmitter<SBASendOtpResponse.SBASendOtpResponseDTO>) : BaseVolleyResponseListener<SBASendOtpResponse.SBASendOtpResponseDTO> {
    override fun onErrorResponse(error: VolleyError) {
        // The Single ends in onError here, so subscribers must supply an error handler.
        emitter.onError(error)
    }

    override fun onResponse(response: SBASendOtpResponse.SBASendOtpResponseDTO){
        emitter.onSuccess(response)
    }
}
