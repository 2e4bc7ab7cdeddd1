/*
 * Adapts the Volley callbacks of the add-beneficiary request into one value on an RxJava Single,
 * wrapping either outcome in APBCommonRestResponse.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoAddBeneResponseHandlerClosure(private val emitter : SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>) : BaseVolleyResponseListener<CommonResponseDTO<*>> {

    override fun onErrorResponse(error: VolleyError) {
        // A Volley failure is emitted as a success that carries the error, so this Single never
        // signals onError and subscribers must inspect the wrapper.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: CommonResponseDTO<*>) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
