/*
 * Bridges the Volley callbacks of the device-data fetch into an RxJava Single. Whichever callback
 * fires first completes the emitter, and both outcomes arrive as a success value wrapped in
 * APBCommonRestResponse, so subscribers must inspect the wrapper rather than rely on onError.
 */
package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO

import io.reactivex.SingleEmitter

/**
 * @description This class used to get results from FetchDevice data. Responsible for result
 * mapping and internal error handling.
 */
class RetailerOnboardRepositoryVerifyFetchDeviceDataResponseHandlerClosure(
    private val emitter: SingleEmitter<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>>,
) : BaseVolleyResponseListener<FetchDeviceDataResponseDTO> {

    override fun onErrorResponse(error: VolleyError) {
        // The failure goes through onSuccess, so the Single never terminates with an error from
        // this path.
        emitter.onSuccess(APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>(error))
    }

    override fun onResponse(response: FetchDeviceDataResponseDTO) {
        emitter.onSuccess(APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>(response))
    }
}
