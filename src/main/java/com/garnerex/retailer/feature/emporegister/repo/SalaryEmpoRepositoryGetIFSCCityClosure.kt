/*
 * Adapts the Volley callbacks of an IfscStateResponseDto lookup to an RxJava Single, completing
 * the emitter it was built with from whichever callback Volley invokes.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto

import io.reactivex.SingleEmitter

class SalaryEmpoRepositoryGetIFSCCityClosure(private val emitter: SingleEmitter<IfscStateResponseDto>) :
    BaseVolleyResponseListener<IfscStateResponseDto> {
    override fun onErrorResponse(error: VolleyError) {
        // A failure reaches subscribers as a Single error, so they need an error handler.
        emitter.onError(error)
    }

    override fun onResponse(response: IfscStateResponseDto) {
        emitter.onSuccess(response)
    }
}
