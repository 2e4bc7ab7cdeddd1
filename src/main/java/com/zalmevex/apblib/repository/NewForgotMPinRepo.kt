/*
 * Wraps the forgot-MPIN request task in a Single. Unlike the other repositories in this package,
 * it passes a VolleyError to emitter.onError, so subscribers must handle onError. A server reply
 * is wrapped in APBCommonRestResponse and emitted as success, even when that reply is null.
 */
package com.zalmevex.apblib.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO
import com.garnerex.retailer.feature.myprofile.task.NewForgetMPinTask
import com.garnerex.retailer.feature.myprofile.task.NewForgotMPinResponseDTO

import io.reactivex.Single
import io.reactivex.SingleEmitter

class NewForgotMPinRepo {
    //region ----------------------------- Private Methods --------------------------------------
    private fun handleForgotMPinResponse(emitter: SingleEmitter<APBCommonRestResponse<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>>): BaseVolleyResponseListener<NewForgotMPinResponseDTO> {
        return object : BaseVolleyResponseListener<NewForgotMPinResponseDTO> {
            /**
             * The dto parameter is nullable, so a null reply still completes as success, wrapped
             * in the response object.
             */
            override fun onResponse(dto: NewForgotMPinResponseDTO?) {
                emitter.onSuccess(APBCommonRestResponse(dto))
            }

            override fun onErrorResponse(error: VolleyError) {
                emitter.onError(error)
            }
        }
    }
    //endregion
    fun forgotMPinRequest(req: ForgetmPinDTO): Single<APBCommonRestResponse<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>> {
        // The request is sent only when the Single is subscribed, and once for each subscription.
        return Single.create<APBCommonRestResponse<NewForgotMPinResponseDTO.ForgetMPinResponseDTO>> { emitter ->
            val task = NewForgetMPinTask(req, handleForgotMPinResponse(emitter))
            task.request()
        }
    }
}
