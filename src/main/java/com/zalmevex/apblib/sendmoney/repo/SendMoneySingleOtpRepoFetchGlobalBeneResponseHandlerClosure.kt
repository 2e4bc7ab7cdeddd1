/*
 * Matches the beneficiary fetch handler, but for the global beneficiary fetch. Each Volley outcome
 * is emitted once as a successful APBCommonRestResponse on the Single.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.android.volley.VolleyError
import io.reactivex.SingleEmitter

class SendMoneySingleOtpRepoFetchGlobalBeneResponseHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>
) : BaseVolleyResponseListener<FetchBeneResponseDTO> {

    override fun onErrorResponse(error: VolleyError) {
        // Emitting the error as a success keeps the Single from terminating with onError, so
        // subscribers must inspect the wrapper.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: FetchBeneResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
