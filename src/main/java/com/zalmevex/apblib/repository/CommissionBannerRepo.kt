/*
 * Wraps two request tasks in RxJava Singles that share one listener factory, which turns either
 * outcome into an APBCommonRestResponse. VolleyErrors are delivered through onSuccess, not
 * onError, so subscribers must inspect the wrapped response instead of relying on an error
 * callback. A request starts only when its Single is subscribed, and each subscription sends a new
 * one.
 */
package com.zalmevex.apblib.repository

import com.zalmevex.apblib.dto.CommissionBannerRequestDTO
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.task.CommissionBannerTask
import com.zalmevex.apblib.task.KibanaEventTaskWithoutSimCheck
import com.android.volley.VolleyError

import io.reactivex.Single
import io.reactivex.SingleEmitter

class CommissionBannerRepo {
    /**
     * Builds a new listener tied to a single emitter, because an emitter accepts only one terminal
     * event and so cannot be shared between Singles.
     */
    private fun commissionBannerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>): BaseVolleyResponseListener<CommonResponseDTO<*>> {
        return object : BaseVolleyResponseListener<CommonResponseDTO<*>> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: CommonResponseDTO<*>) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    fun commissionBannerApi(payload: CommissionBannerRequestDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        return Single.create { emitter ->
            CommissionBannerTask(
                payload,
                commissionBannerResponseHandler(emitter)
            ).request()
        }
    }
    /**
     * Takes the same payload type and uses the same response handling as commissionBannerApi, but
     * sends the request through KibanaEventTaskWithoutSimCheck.
     */
    fun commissionBannerWithoutSimCheckApi(payload: CommissionBannerRequestDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        return Single.create { emitter ->
            KibanaEventTaskWithoutSimCheck(
                payload,
                commissionBannerResponseHandler(emitter)
            ).request()
        }
    }
}
