/*
 * Adapts the Volley callbacks of a BankIFSCDto lookup to an RxJava Single: the listener is handed
 * to the request, and its callbacks complete the emitter it holds.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.BankIFSCDto

import io.reactivex.SingleEmitter

class SalaryEmpoRepositoryGetIFSCbankClosure(private val emitter: SingleEmitter<BankIFSCDto>) :
    BaseVolleyResponseListener<BankIFSCDto> {

    override fun onErrorResponse(error: VolleyError) {
        // The VolleyError is passed on unchanged as a Single error rather than wrapped.
        emitter.onError(error)
    }

    override fun onResponse(response: BankIFSCDto) {
        emitter.onSuccess(response)
    }

}
