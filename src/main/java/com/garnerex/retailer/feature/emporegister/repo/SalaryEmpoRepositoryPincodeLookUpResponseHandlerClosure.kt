/*
 * Adapts the Volley callbacks of a pincode lookup to a Single of APBCommonRestResponse. It wraps
 * either the PincodeResponseDTO or the VolleyError, so subscribers see both outcomes as success
 * values.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO

import io.reactivex.SingleEmitter

class SalaryEmpoRepositoryPincodeLookUpResponseHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<PincodeResponseDTO.DataDTO>>) :
    BaseVolleyResponseListener<PincodeResponseDTO> {
    override fun onErrorResponse(error: VolleyError) {
        // Nothing goes to onError, so callers must inspect the wrapper to tell a failure from
        // data.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: PincodeResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
