/*
 * Posts a page identifier as JSON to a section-details endpoint and delivers the reply through the
 * event bus. callWithNetwork serialises NewHomeRequest with Gson, adds session and version
 * headers, and queues a POST on the shared Volley queue. It returns null at once, so results reach
 * callers only through the listener. The listener picks one of three event wrappers by a
 * case-insensitive substring match on the request string and posts either the success JSON or the
 * VolleyError inside a NewHomeResponse. handleException sends failures through the same error
 * routing.
 */
package com.garnerex.retailer.feature.dashboardv2.home.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.dashboardv2.home.model.NewHomeRequest
import com.garnerex.retailer.feature.dashboardv2.home.model.NewHomeResponse
import com.google.gson.Gson

import java.util.HashMap

import org.json.JSONObject

/**
 * The request string is the page identifier, and its content also decides which event class
 * subscribers receive.
 */
class NewDesignFetchTask(val request: String) : BaseNetworkCallable<Void>() {

    private val LOG_TAG = NewDesignFetchTask::class.java.name

    private val BASE_URL = APBLibApp.getExpBaseUrl()
    private val ACTION = "api/section/v1/getSectionDetailsFromPageId"
    /**
     * The base URL is read once, when the task is constructed.
     */
    private val URL = BASE_URL + ACTION

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, "Error home screen error => $error")
            // The allServicesPage check comes first, so a string containing both page names goes
            // to HomeViewAllEvents. A string matching neither, including an empty one, goes to
            // NewHomeEvents.
            if (request.contains("allServicesPage", true)) {
                BusProvider.getInstance().post(HomeViewAllEvents(NewHomeResponse(error)))
            } else if (request.contains("accountPage", true)) {
                BusProvider.getInstance().post(AccountEvents(NewHomeResponse(error)))
            } else {
                BusProvider.getInstance().post(NewHomeEvents(NewHomeResponse(error)))
            }

        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "Response home screen success => $request")
            if (request.contains("allServicesPage", true)) {
                LogUtils.errorLog(LOG_TAG, "Response for allServicesPage success => $response")
                BusProvider.getInstance().post(
                    HomeViewAllEvents(
                        NewHomeResponse(
                            response
                        )
                    )
                )
            } else if (request.contains("accountPage", true)) {
                LogUtils.errorLog(LOG_TAG, "Response for accountPage success => $response")
                BusProvider.getInstance().post(
                    AccountEvents(
                        NewHomeResponse(
                            response
                        )
                    )
                )
            } else {
                BusProvider.getInstance().post(NewHomeEvents(NewHomeResponse(response)))
            }

        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val newHomeRequest = NewHomeRequest(request)
        val gson = Gson()
        val params = gson.toJson(newHomeRequest)

        LogUtils.errorLog(LOG_TAG, "Reqeust  => $params")
        val headers = HashMap<String, String>()
        val feSessionId: String = Util.getFeSessionId()
        // The session id travels under the header name contentId.
        headers["contentId"] = feSessionId
        headers["versionCode"] = DeviceUtil.getAppLibVersion().toString()

        // This local name hides the constructor's request string inside this method, while
        // mListener still reads the property.
        val request = APBRequest2(
            Request.Method.POST, URL, params, mListener, mListener,
            headers, APBLibApp.getRetailerContext()
        )
        // With an initial timeout of 120000 ms, one retry and a multiplier of 1.0, Volley adds
        // 120000 × 1.0 to the timeout before retrying, so the retry waits up to 240000 ms.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }


    /**
     * Subscribers tell pages apart by wrapper class, and setResponse replaces the wrapped response
     * in place.
     */
    class AccountEvents(var reponse: NewHomeResponse) {
        fun setResponse(profileResponse: NewHomeResponse) {
            this.reponse = profileResponse
            LogUtils.errorLog("LOG_TAG", "Response NewProfileEvents => $reponse")
        }
    }

    class NewHomeEvents(var reponse: NewHomeResponse) {
        fun setResponse(kycresponse: NewHomeResponse) {
            this.reponse = kycresponse
        }
    }

    class HomeViewAllEvents(var reponse: NewHomeResponse) {
        fun setResponse(kycresponse: NewHomeResponse) {
            this.reponse = kycresponse
        }
    }


}
