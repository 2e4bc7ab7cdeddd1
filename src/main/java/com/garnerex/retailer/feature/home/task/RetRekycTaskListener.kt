/*
 * Turns a rekyc notification reply or error into a ReRekycResponse and posts it as ReKycEvents, so
 * success and failure reach the same subscribers as one event class.
 */
package com.garnerex.retailer.feature.home.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.home.model.ReRekycResponse
import org.json.JSONObject

internal class RetRekycTaskListener : BaseVolleyResponseListener<JSONObject> {

    override fun onErrorResponse(error: VolleyError) {
        BusProvider.getInstance().post(ReKycEvents(ReRekycResponse(error)))
    }

    override fun onResponse(response: JSONObject) {
        BusProvider.getInstance().post(ReKycEvents(ReRekycResponse(response)))
    }
}
