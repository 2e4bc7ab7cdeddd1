package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO

import io.reactivex.SingleEmitter

/**
 * @description This class used to get results from Validate E-Sign. Wraps both the response
 * and the error into the emitted result.
 */
class RetailerOnboardRepositoryValidateESignHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>>,
) : BaseVolleyResponseListener<RegisterRetailerResponseDTO> {

    /**
     * A network failure is delivered through onSuccess, not onError, so subscribers never see a
     * Single error and must inspect the wrapped response for the failure.
     */
    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>(error))
    }

    /**
     * Only one of the two callbacks may emit; a second onSuccess on the same emitter is ignored by
     * RxJava.
     */
    override fun onResponse(response: RegisterRetailerResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>(response))
    }
}
