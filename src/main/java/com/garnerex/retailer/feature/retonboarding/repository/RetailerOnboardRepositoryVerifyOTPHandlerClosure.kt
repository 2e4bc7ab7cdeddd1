package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO

import io.reactivex.SingleEmitter

/**
 * @description This class used to get results from Verify Otp. Responsible for result
 * mapping and internal error handling.
 */
class RetailerOnboardRepositoryVerifyOTPHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>>,
) : BaseVolleyResponseListener<VerifyOTPResponseDTO> {

    /**
     * Failures are emitted as a successful wrapped value; an onError handler on this Single is
     * never reached from here.
     */
    override fun onErrorResponse(error: VolleyError) {
        emitter.onSuccess(APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>(error))
    }

    /**
     * A reply that reports a failure in its body still arrives here and is emitted unchanged for
     * the caller to inspect.
     */
    override fun onResponse(response: VerifyOTPResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>(response))
    }
}
