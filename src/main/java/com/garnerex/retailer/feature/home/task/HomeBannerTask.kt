/*
 * Loads the Carousel and Warning notifications for the signed-in retailer and posts them on the
 * event bus. The fromWhich flag given at construction picks the event class: true posts
 * HomeBannerEvents and false posts APBHomeBannerEvents. This holds for both the error and the
 * success path, each wrapped in a HomeBannerResponse. callWithNetwork builds the user-specific URL
 * and queues the request, and the result arrives only via the bus.
 */
package com.garnerex.retailer.feature.home.task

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
import com.garnerex.retailer.feature.home.model.HomeBannerResponse
import org.json.JSONObject

class HomeBannerTask(fromWhich: Boolean) : BaseNetworkCallable<Unit>() {


    private val LOG_TAG = HomeBannerTask::class.java.name


    private val BASE_URL: String = APBLibApp.getCrouselBanner()
    /**
     * The action ends with userId= so the value appended in callWithNetwork becomes that query
     * parameter.
     */
    private val ACTION = "notifications-service/api/v1/notifications?pages=Carousel,Warning&userId="
    private val URL = BASE_URL + ACTION


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error => $error")
            if (fromWhich) {
                BusProvider.getInstance().post(HomeBannerEvents(HomeBannerResponse(error)))
            } else {
                BusProvider.getInstance().post(APBHomeBannerEvents(HomeBannerResponse(error)))
            }
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "Response => $response")
            if (fromWhich) {
                BusProvider.getInstance().post(HomeBannerEvents(HomeBannerResponse(response)))
            } else {
                BusProvider.getInstance().post(APBHomeBannerEvents(HomeBannerResponse(response)))
            }
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Unit? {

        // Read on each call rather than at construction, so a number stored after the task was
        // created is still used.
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")

        val request = APBRequest2(Request.Method.GET, URL + mobileNo, null, mListener, mListener, APBLibApp.getRetailerContext())
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }


}
