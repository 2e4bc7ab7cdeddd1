/*
 * Adapts the callback-driven GetPlansTask to RxJava: getPlans returns a Single, and each
 * subscription builds a listener that completes that Single with the plans response or the Volley
 * error.
 */
package com.zalmevex.apblib.recharge.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.recharge.dto.PackResultsDTO
import com.zalmevex.apblib.recharge.task.GetPlansTask
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RechargeRepo {
    private fun getPlansResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<PackResultsDTO.DataDTO>>): BaseVolleyResponseListener<PackResultsDTO> {
        return object : BaseVolleyResponseListener<PackResultsDTO> {
            override fun onErrorResponse(error: VolleyError) {
                // Failures are emitted through onSuccess, wrapped like a normal reply, so
                // subscribers never receive onError from a Volley error and must inspect the
                // wrapped response instead.
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: PackResultsDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    fun getPlans(circle: String, operator:String): Single<APBCommonRestResponse<PackResultsDTO.DataDTO>>?{
        // Single.create is lazy, so the request is sent once per subscription, not when getPlans
        // is called.
        return Single.create {
            emitter ->
            GetPlansTask(
                circle,
                operator,
                getPlansResponseHandler(emitter)
            ).request()
        }
    }
}
