/*
 * Adapts the Volley listener of the retailer KUA call to a SingleEmitter. Success and failure both
 * complete the Single normally, each carried inside an APBCommonRestResponse, so the subscriber
 * must tell them apart by examining that wrapper.
 */
package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO

import io.reactivex.SingleEmitter

/**
 * @description This class used to get results from Retailer KUA. Responsible for result
 * mapping and internal error handling.
 */
class RetailerOnboardRepositoryVerifyRetailerKUAResponseHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>>,
) : BaseVolleyResponseListener<RetailerKUAResponseDTO> {

    override fun onErrorResponse(error: VolleyError) {
        // The VolleyError is emitted as a value, not raised, so downstream onError handlers are
        // not reached.
        emitter.onSuccess(APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>(error))
    }

    override fun onResponse(response: RetailerKUAResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>(response))
    }
}
