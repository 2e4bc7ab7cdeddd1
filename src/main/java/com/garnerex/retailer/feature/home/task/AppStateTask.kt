/*
 * Requests the rekyc app details for the current session and announces the outcome on the shared
 * event bus instead of returning it. callWithNetwork either fails fast when offline or queues one
 * GET request. The offline failure, queue errors routed through handleException and the server
 * reply all end in mListener, which wraps the error or JSON in a ReRekycInitResponse and posts it
 * as ReKycAppStateEvents.
 */
package com.garnerex.retailer.feature.home.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.home.model.ReRekycInitResponse
import org.json.JSONObject

class AppStateTask : BaseNetworkCallable<Void>() {


    private val LOG_TAG = AppStateTask::class.java.name


    private val BASE_URL: String = APBLibApp.getBaseUrl()
    private val ACTION = "rekyc/app/details"
    /**
     * The two parts are joined with no separator, so the base URL must carry any slash between it
     * and the action path.
     */
    private val URL = BASE_URL + ACTION


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error ReKyc app state??? => $error")
            BusProvider.getInstance().post(ReKycAppStateEvents(ReRekycInitResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "Response ReKyc app state??? => $response")
            BusProvider.getInstance().post(ReKycAppStateEvents(ReRekycInitResponse(response)))
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * Always returns null; the result reaches callers only through the posted event.
     */
    override fun callWithNetwork(): Void? {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
        val map = HashMap<String, String>()
        // The request carries the session id under the key contentId.
        map["contentId"] = Util.getFeSessionId()

        val request = APBRequest2(Request.Method.GET, URL, null, mListener, mListener, map, APBLibApp.getRetailerContext())
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }


}
