/*
 * Turns the two callback-based QR network tasks into RxJava Singles for the view models. Each
 * do-method builds a Single whose create block constructs a task, gives it a listener from the
 * matching handler method, and starts it. The handler forwards the task's one callback into the
 * emitter. Both network success and network failure end in onSuccess with an APBCommonRestResponse
 * wrapper, so subscribers must check that wrapper rather than rely on onError.
 */
package com.garnerex.retailer.feature.retlinkQR.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO
import com.garnerex.retailer.feature.retlinkQR.task.LinkQrTask
import com.garnerex.retailer.feature.retlinkQR.task.ValidateQrTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ValidateQrRepository {

    fun doValidateQr(dto: ValidateQrRequestDTO): Single<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>> {
        // The create block runs again on every subscription, so each subscribe sends a fresh
        // request and nothing is sent before then. With no scheduler set, request() is called on
        // the subscribing thread.
        return Single.create {
            ValidateQrTask(dto, verifyLinkQrHandler(it)).request()
        }
    }

    fun doLinkQr(dto: LinkQrRequestDTO): Single<APBCommonRestResponse<LinkQrResponseDTO>> {
        return Single.create {
            LinkQrTask(dto, doLinkLinkQrHandler(it)).request()
        }
    }

    fun doLinkLinkQrHandler(emitter: SingleEmitter<APBCommonRestResponse<LinkQrResponseDTO>>): BaseVolleyResponseListener<LinkQrResponseDTO> {
        return object : BaseVolleyResponseListener<LinkQrResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                // The VolleyError is wrapped rather than signalled, so this listener never makes
                // the Single fail.
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: LinkQrResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    fun verifyLinkQrHandler(emitter: SingleEmitter<APBCommonRestResponse<ValidateQrResponseDTO.DataDTO>>): BaseVolleyResponseListener<ValidateQrResponseDTO> {
        return object : BaseVolleyResponseListener<ValidateQrResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: ValidateQrResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

}
