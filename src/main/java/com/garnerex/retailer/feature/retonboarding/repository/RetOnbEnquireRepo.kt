/*
 * Wraps the retailer onboarding enquiry task in an RxJava Single. retOnbEnquire builds a new
 * RetOnbEnquireTask for each subscription, using a listener from retOnbEnquiryResponseHandler.
 * That listener turns both Volley success and error callbacks into onSuccess carrying an
 * APBCommonRestResponse.
 */
package com.garnerex.retailer.feature.retonboarding.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.retonboarding.model.RetOnbEnquireRespDto
import com.garnerex.retailer.feature.retonboarding.task.RetOnbEnquireTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RetOnbEnquireRepo() {

    private fun retOnbEnquiryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<RetOnbEnquireRespDto.DataDTO>>): BaseVolleyResponseListener<RetOnbEnquireRespDto> {
        return object : BaseVolleyResponseListener<RetOnbEnquireRespDto> {
            /**
             * A VolleyError becomes a success value here, so the Single's error path does not
             * carry network failures.
             */
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: RetOnbEnquireRespDto) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * The return type is nullable, but Single.create always yields a non-null Single, so a
     * caller's null branch never runs.
     */
    fun retOnbEnquire(): Single<APBCommonRestResponse<RetOnbEnquireRespDto.DataDTO>>? {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<RetOnbEnquireRespDto.DataDTO>> ->
            RetOnbEnquireTask(
                retOnbEnquiryResponseHandler(emitter)
            ).request()
        }
    }
}
