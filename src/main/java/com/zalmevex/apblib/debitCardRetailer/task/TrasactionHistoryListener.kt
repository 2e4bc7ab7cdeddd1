/*
 * Relays an order-history reply to the event bus, wrapping either the JSON body or the Volley
 * error in an OrderResponseDetail so subscribers handle one event type for both.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.debitCardRetailer.dto.OrderResponseDetail
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.VolleyError
import org.json.JSONObject

class TrasactionHistoryListener internal constructor() :
    BaseVolleyResponseListener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        BusProvider.getInstance().post(OrderResponseDetail(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        BusProvider.getInstance().post(OrderResponseDetail(error))
    }
}
