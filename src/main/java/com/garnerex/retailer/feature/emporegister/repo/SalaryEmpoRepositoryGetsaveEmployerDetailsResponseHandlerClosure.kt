/*
 * Adapts the Volley callbacks of the save-employer call to a Single of APBCommonRestResponse. Both
 * outcomes arrive through onSuccess, so subscribers branch on the wrapper instead of on an Rx
 * error.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.SaveEmpResponse

import io.reactivex.SingleEmitter

class SalaryEmpoRepositoryGetsaveEmployerDetailsResponseHandlerClosure(private val emitter: SingleEmitter<APBCommonRestResponse<SaveEmpResponse.DataDTO>>) :
    BaseVolleyResponseListener<SaveEmpResponse> {
    override fun onErrorResponse(error: VolleyError) {
        // The error is wrapped rather than sent to onError, so this listener never fails the
        // Single.
        emitter.onSuccess(APBCommonRestResponse(error))
    }

    override fun onResponse(response: SaveEmpResponse) {
        emitter.onSuccess(APBCommonRestResponse(response))
    }
}
