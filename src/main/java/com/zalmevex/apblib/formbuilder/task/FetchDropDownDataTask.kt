/*
 * Fetches the options for one dropdown field with a GET request and publishes the outcome on the
 * app event bus instead of returning it. callWithNetwork builds the URL, sets the timeout and
 * enqueues the request. Volley then calls mListener, which posts a DropdownData tagged with the
 * field id on success, or a DropdownData built from the VolleyError on failure.
 */
package com.zalmevex.apblib.formbuilder.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.formbuilder.dto.DropdownData
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class FetchDropDownDataTask(private val mFiledId: String, private val mURL: String, private val contextPath: String?) : BaseNetworkCallable<Void>() {
    /**
     * One object acts as both the success and the error listener, so each outcome of the request
     * ends in a DropdownData post.
     */
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
            BusProvider.getInstance().post(DropdownData(error))
        }

        override fun onResponse(json: JSONObject) {
            LogUtils.errorLog(LOG_TAG, json.toString())
            // The field id travels with the payload so a subscriber can tell which dropdown the
            // options belong to.
            BusProvider.getInstance().post(DropdownData(mFiledId, json))
        }
    }

    override fun handleException(error: VolleyError) {
        // Exceptions reported through the base class take the same path as Volley errors, so
        // subscribers always receive a DropdownData either way.
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        // Plain concatenation adds no separators: BASE_URL B, contextPath "/ctx" and mURL "/list"
        // give "B/ctx/list".
        val request = APBRequest2(Request.Method.GET, BASE_URL + contextPath + mURL, null, mListener, mListener, APBLibApp.context)
        // The first attempt times out after 120 s, and one retry is allowed. Volley adds timeout ×
        // multiplier on retry, so the second attempt waits 240 s.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        // The result arrives asynchronously on the bus, so nothing is returned here.
        return null
    }

    companion object {
        private const val LOG_TAG = "FetchFormDataTask"
        /**
         * This is read once, when the companion object is first initialized, so later changes to
         * the CMS URL are not seen by this class.
         */
        private val BASE_URL = APBLibApp.getCmsUrl()
    }
}
