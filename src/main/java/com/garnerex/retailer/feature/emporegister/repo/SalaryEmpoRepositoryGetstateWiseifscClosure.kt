/*
 * Adapts the Volley callbacks of a state-wise IFSC lookup to a Single of IfscStateResponseDto, and
 * turns failures into an ordinary success value.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto

import io.reactivex.SingleEmitter

class SalaryEmpoRepositoryGetstateWiseifscClosure(private val emitter: SingleEmitter<IfscStateResponseDto>) :
    BaseVolleyResponseListener<IfscStateResponseDto> {

    override fun onErrorResponse(error: VolleyError) {
        // Builds the value with the error text in the third field and an empty list; a null
        // message becomes the string "null" through toString().
        emitter.onSuccess(IfscStateResponseDto("1", "1", error.message.toString(), arrayListOf()))
    }

    override fun onResponse(response: IfscStateResponseDto) {
        emitter.onSuccess(response)
    }
}
