/*
 * Loads UI configuration by POSTing a UiConfigRequestDto as JSON to the ui-configs endpoint and
 * publishing the outcome on the event bus rather than returning it. callWithNetwork serializes the
 * DTO and queues an APBRequest2; mListener receives both success and failure and wraps either in
 * UiConfigDetails before posting. handleException sends errors into that same path.
 */
package com.zalmevex.apblib.recharge.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.recharge.dto.UiConfigDetails
import com.zalmevex.apblib.recharge.dto.UiConfigRequestDto
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class UiConfigTask constructor(dto: UiConfigRequestDto) :
    BaseNetworkCallable<Void>() {
    var uiConfigRequestDto: UiConfigRequestDto
    /**
     * The address uses the separate UI-config base URL and is fixed when the task is built.
     */
    private val ACTION = APBLibApp.getBaseUrlUIConfig() + "utl/frontend/v1/ui-configs/load"
    private var URL: String = ACTION
    
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val jsonObject = gson.toJson(uiConfigRequestDto)
        val mHeaders = HashMap<String, String>()
        mHeaders["X-Access-Channel"] = "ANDROID"
        val stringRequest: APBRequest2 =
            APBRequest2(
                Request.Method.POST,
                URL,
                jsonObject,
                mListener,
                mListener,
                mHeaders,
                true,
                APBLibApp.context
            )
        // Volley adds timeout × multiplier on each retry, so the one retry waits 100000 ms after a
        // first 50000 ms attempt.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            50000, 1,
            1.0f
        )
        APBLibApp.getInstance().addToRequestQueue(stringRequest)
        // Output arrives through the bus, so the callable itself returns null.
        return null
    }

    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {

                BusProvider.getInstance()
                    .post(UiConfigDetails(error))
            }

            override fun onResponse(response: JSONObject?) {

                BusProvider.getInstance()
                    .post(UiConfigDetails(response))
            }
        }

    init {
        uiConfigRequestDto = dto
    }
}
