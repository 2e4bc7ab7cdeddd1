/*
 * Requests data from the CMS with a GET and publishes it on the event bus as an
 * SSANDependentDataResponse. callWithNetwork enqueues a request built from getUrl. mListener posts
 * a response wrapping the JSON only when the body has a "data" key, and posts one wrapping the
 * VolleyError on failure.
 */
package com.zalmevex.apblib.formbuilder.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class FetchSSANDependentDataTask(private val contextPath: String?, private val url: String) : BaseNetworkCallable<Void>() {
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.toString())

            BusProvider.getInstance().post(SSANDependentDataResponse(error))

        }
        override fun onResponse(json: JSONObject) {
            // A successful body without "data" is neither posted nor logged, so a subscriber
            // waiting on this request receives no event.
            if (json.has("data")){
                LogUtils.errorLog(LOG_TAG, json.toString())
                BusProvider.getInstance().post(SSANDependentDataResponse(json))
            }
        }
    }

    fun getUrl(): String {
        // The parts are concatenated with no separators: contextPath "/ctx" and url "/items" give
        // BASE_URL + "/ctx/items".
        return BASE_URL + contextPath + url
    }

    override fun handleException(error: VolleyError) {
        // Exceptions from the base class are turned into the same error event as Volley failures.
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val request = APBRequest2(Request.Method.GET, getUrl(), null, mListener, mListener, APBLibApp.context)
        // The first attempt times out at 120 s, and the single retry at 240 s.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        // Nothing is returned; the outcome, if any, arrives later on the bus.
        return null
    }

    companion object {
        private const val LOG_TAG = "FetchFormDataTask"
        /**
         * The CMS URL is read once, when the companion object is initialized, and reused for every
         * request.
         */
        private val BASE_URL = APBLibApp.getCmsUrl()
    }
}
