/*
 * Sends a GET to the retailer segmentation endpoint and delivers the result asynchronously over
 * the event bus. callWithNetwork builds the request with a widgetSetting header and queues it.
 * Volley later calls mListener, which wraps the JSON or the error in a HomeSegmentResponse and
 * posts it inside one of two event types. handleException uses the same error path, so failures
 * also reach subscribers on the bus.
 */
package com.garnerex.retailer.feature.home.task.segment

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.home.task.APBHomeSegmentEvents
import com.garnerex.retailer.feature.home.task.HomeBannerTask

import java.util.HashMap

import org.json.JSONObject

// fromWhich chooses whether HomeSegmentEvents or APBHomeSegmentEvents is posted
class HomeSegmentTask (fromWhich: Boolean) : BaseNetworkCallable<Unit>() {

    private val LOG_TAG = HomeBannerTask::class.java.name
    private val BASE_URL = APBLibApp.getExpBaseUrl()
    private val ACTION = "apb-segmentation/api/v1/ret-segments"
    /**
     * The full URL is built once for each task instance from APBLibApp's base URL plus the action
     * path.
     */
    private val URL = BASE_URL + ACTION

    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {

        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error => $error")

            if(fromWhich){
                // VolleyError is an Exception, so this uses the exception constructor and no DTO
                // is parsed.
                BusProvider.getInstance().post(HomeSegmentEvents(HomeSegmentResponse(error)))
            }else{
                BusProvider.getInstance().post(APBHomeSegmentEvents(HomeSegmentResponse(error)))
            }

        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "Response => $response")
            if(fromWhich){
                BusProvider.getInstance().post(HomeSegmentEvents(HomeSegmentResponse(response)))
            }else{
                BusProvider.getInstance().post(APBHomeSegmentEvents(HomeSegmentResponse(response)))
            }

        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Unit? {
        val headers = HashMap<String, String>()
        // The header value falls back to "a" when no widgetSetting preference is stored.
        headers["widgetSetting"] = APBSharedPrefrenceUtil.getString("widgetSetting","a")

        // mListener serves as both the success listener and the error listener.
        val request: Request<JSONObject> = APBRequest2(Request.Method.GET, URL, null, mListener, mListener, headers,
            APBLibApp.getRetailerContext())
        // A 120000 ms timeout with one retry; the backoff multiplier of 1.0 gives the retry the
        // same timeout.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        // Returns null because the result arrives later through mListener and the bus, not from
        // this call.
        return null
    }
}
