/*
 * Fetches the feature control settings and posts the result as one of three event classes, chosen
 * by the FlowDecision given at construction, so different screens can each subscribe to their own
 * event for the same reply. callWithNetwork checks connectivity, then queues a GET. The offline
 * failure, queue errors passed to handleException and the server reply all go through mListener,
 * which wraps them in a FeatureControlResponse before handing them to
 * handleFeatureControlResponse.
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
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.home.model.FeatureControlResponse
import com.garnerex.retailer.feature.home.model.MyProfileFeatureControlEvents
import com.garnerex.retailer.feature.logout.task.FlowDecision
import org.json.JSONObject

class FeatureControlTask(private val fromWhich: FlowDecision) : BaseNetworkCallable<Unit>() {


    private val BASE_URL: String = APBLibApp.getBaseUrl()
    private val URL = BASE_URL + "featurecontrol"

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        // Posts the response to the screen that asked for it
        private fun handleFeatureControlResponse(response: FeatureControlResponse) {
            // Any FlowDecision outside these three only logs, so no event is posted and a waiting
            // subscriber hears nothing.
            when (fromWhich) {
                FlowDecision.OLDFEATURECONTROL -> BusProvider.getInstance().post(APBHomeFeatureControlEvents(response))
                FlowDecision.NEWFEATURECONTROL -> BusProvider.getInstance().post(FeatureControlEvents(response))
                FlowDecision.MYPROFILEFEATURECONTROL -> BusProvider.getInstance().post(MyProfileFeatureControlEvents(response))
                else -> LogUtils.errorLog("FeatureControlTask", "Unhandled LogoutDecision")
            }
        }

        override fun onErrorResponse(error: VolleyError) {

            // Errors use the same response and event class as successes, so subscribers must tell
            // them apart from the FeatureControlResponse itself.
            handleFeatureControlResponse(FeatureControlResponse(error))

        }

        override fun onResponse(response: JSONObject) {

            handleFeatureControlResponse(FeatureControlResponse(response))

        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }


    override fun callWithNetwork(): Unit? {

        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(NotOnlineError())
            return null
        }
        val request = APBRequest2(Request.Method.GET, URL, null, mListener, mListener, APBLibApp.getRetailerContext())
        // Volley waits 120000 ms on the first try and retries once; with backoff multiplier 1.0
        // the retry's timeout grows to 240000 ms.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }


}
