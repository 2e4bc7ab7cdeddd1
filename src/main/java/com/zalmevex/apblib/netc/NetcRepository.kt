/*
 * Turns the callback-based NetcOptionsTask into an RxJava Single that emits one wrapped response
 * per subscription.
 */
package com.zalmevex.apblib.netc

import com.zalmevex.apblib.netc.NetcModel.DataModel
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

class NetcRepository {

    fun fetchNetcOptions(): Single<APBCommonRestResponse<DataModel>>? {
        // Single.create runs this block on each subscribe, so every subscriber sends its own
        // request and calling fetchNetcOptions alone sends nothing.
        return Single.create<APBCommonRestResponse<DataModel>> { singleEmitter ->
            NetcOptionsTask(
                netcOptionsResponseHandler(
                    singleEmitter
                )
            ).request()
        }
    }

    private fun netcOptionsResponseHandler(singleEmitter: SingleEmitter<APBCommonRestResponse<DataModel>>): BaseVolleyResponseListener<NetcModel> {
        return object : BaseVolleyResponseListener<NetcModel> {
            override fun onResponse(response: NetcModel) {
                singleEmitter.onSuccess(APBCommonRestResponse(response))
            }

            override fun onErrorResponse(error: VolleyError) {
                // Errors are also delivered through onSuccess, wrapped in APBCommonRestResponse,
                // so this Single never signals onError for a VolleyError and subscribers must
                // check the wrapper.
                singleEmitter.onSuccess(APBCommonRestResponse(error))
            }
        }

    }
}
