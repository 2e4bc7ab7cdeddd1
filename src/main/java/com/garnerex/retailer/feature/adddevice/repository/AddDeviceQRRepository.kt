/*
 * Wraps a callback-based network task in an RxJava Single, so a caller gets exactly one
 * verification result per QR request. The listener completes the Single from both of its
 * callbacks. A network failure arrives as a success that carries a failed response, so subscribers
 * must check the wrapped response instead of relying on onError.
 */
package com.garnerex.retailer.feature.adddevice.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.adddevice.dto.AddDeviceRequestDTO
import com.garnerex.retailer.feature.adddevice.dto.VerifyAddDeviceResponseDTO
import com.garnerex.retailer.feature.adddevice.task.VerifyAddDeviceQRTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class AddDeviceQRRepository {

    fun doValidateQr(dto: AddDeviceRequestDTO): Single<APBCommonRestResponse<VerifyAddDeviceResponseDTO>> {
        // Single.create runs this block on each subscription, so every subscriber triggers its own
        // network request.
        return Single.create { emitter ->
            VerifyAddDeviceQRTask(dto, verifyAddDeviceQrHandler(emitter)).request()
        }
    }

    private fun verifyAddDeviceQrHandler(
        emitter: SingleEmitter<APBCommonRestResponse<VerifyAddDeviceResponseDTO>>
    ): BaseVolleyResponseListener<VerifyAddDeviceResponseDTO> {
        return object : BaseVolleyResponseListener<VerifyAddDeviceResponseDTO> {
            // Network errors are delivered as a failed response, not as an Rx error
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(baseRestResponse: VerifyAddDeviceResponseDTO) {
                baseRestResponse.meta
                emitter.onSuccess(APBCommonRestResponse(baseRestResponse))
            }
        }
    }
}
