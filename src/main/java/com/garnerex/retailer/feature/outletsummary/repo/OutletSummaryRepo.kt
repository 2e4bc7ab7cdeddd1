/*
 * Wraps a ValidateCustomerTask request in an RxJava Single. Subscribing builds the task with a
 * listener bound to that subscription's emitter and sends it. Both callbacks finish the Single
 * with onSuccess, wrapping either the VolleyError or the response DTO in APBCommonRestResponse.
 * Subscribers therefore never see onError from here and must check the wrapper instead.
 */
package com.garnerex.retailer.feature.outletsummary.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.task.ValidateCustomerTask
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

class OutletSummaryRepo {
    /**
     * The Single is cold: nothing is sent until subscription, and each new subscription sends its
     * own request.
     */
    fun getOutletSummary(number: String): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>> ->
            val validateCustomerTask = ValidateCustomerTask(
                number,
                outletSummaryResponseHandler(emitter)
            )
            validateCustomerTask.request()
        }
    }

    private fun outletSummaryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>): BaseVolleyResponseListener<CommonResponseDTO<*>> {
        return object : BaseVolleyResponseListener<CommonResponseDTO<*>> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<CommonResponseDTO<*>>(error))
            }

            override fun onResponse(response: CommonResponseDTO<*>) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }
}
