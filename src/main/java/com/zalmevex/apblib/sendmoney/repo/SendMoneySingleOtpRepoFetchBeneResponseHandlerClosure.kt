/*
 * Completes an RxJava Single from the beneficiary-fetch Volley callbacks. Errors and responses
 * alike become successful APBCommonRestResponse values, so callers check the wrapper rather than
 * handling onError.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoFetchBeneResponseHandlerClosure(private val emitter :  SingleEmitter<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>) :BaseVolleyResponseListener<FetchBeneResponseDTO>{

    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: FetchBeneResponseDTO) {
        // The wrapper is typed on FetchBeneResponseDTO.DataDTO, although the full DTO is passed to
        // its constructor.
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
