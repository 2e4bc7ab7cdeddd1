/*
 * Fetches data for a field from a path under the CMS URL and posts the result on the event bus.
 * The listener decides what to publish. A JSON body with a "data" key becomes an SSANData tagged
 * with FiledId. Any other body is posted as the raw JSONObject. A failure becomes an SSANData
 * built from the error.
 */
package com.zalmevex.apblib.formbuilder.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.formbuilder.dto.SSANData
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class FetchSSANDataTask(private val FiledId: String, private val URL: String, private val contextPath: String?) : BaseNetworkCallable<Void>() {
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
            BusProvider.getInstance().post(SSANData(error))
        }

        override fun onResponse(json: JSONObject) {
            LogUtils.errorLog(LOG_TAG, json.toString())
            // Subscribers to SSANData see only bodies that contain a "data" key; for any other
            // body they must listen for JSONObject instead.
            if (json.has("data"))
                BusProvider.getInstance().post(SSANData(FiledId, json))
            else
                BusProvider.getInstance().post(json)
        }
    }

    override fun handleException(error: VolleyError) {
        // Exceptions from the base class reach subscribers as the same error SSANData that a
        // Volley failure produces.
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        // The parts are joined with no separators, e.g. contextPath "/ctx" and URL "/ssan" give
        // BASE_URL + "/ctx/ssan".
        val request = APBRequest2(Request.Method.GET, BASE_URL + contextPath + URL, null, mListener, mListener, APBLibApp.context)
        // The first attempt has a 120 s timeout, and one retry at 240 s follows, since the backoff
        // multiplier doubles the timeout.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        // Results are delivered only through the bus.
        return null
    }

    companion object {
        private const val LOG_TAG = "FetchSSANDataTask"
        /**
         * The CMS URL is captured once, when the companion object is initialized.
         */
        private val BASE_URL = APBLibApp.getCmsUrl()
    }
}
