/*
 * Fetches a hierarchy with one GET request on the shared Volley queue and posts the outcome to the
 * event bus instead of returning it. callWithNetwork builds the headers and wraps them with the
 * shared listener in an APBRequest2. It then lengthens the timeout and enqueues the request, so
 * callers must subscribe to BusProvider to receive either the response DTO or an error string. The
 * path variant is picked by the production flag.
 */
package com.garnerex.retailer.feature.myearnings.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.core.Keys
import com.garnerex.retailer.feature.myearnings.dto.rangers.RangerHierarchyResponse
import java.util.HashMap
import org.json.JSONObject

class HelpAndSupportTask : BaseNetworkCallable<Void>() {

    companion object {
        private val BASE_URL = APBLibApp.getBaseUrl()
        /**
         * Evaluated once, when the companion object is first initialised, so a later change in the
         * production flag does not alter the URL.
         */
        private val URL = BASE_URL +
                if (APBLibApp.isProduction())
                    "adminportal-services/v1/promoter-mapped-hierarchy"
                else
                    "adminportal-services/ev2/v1/promoter-mapped-hierarchy"
        private const val APP_VERSION = "appVersion"
        private const val AUTHORIZATION = "Authorization"
        private const val MARKET_VISIT = "marketVisit"
        private const val JWT_PAYLOAD = "jwt_payload"
        private const val ACCEPT = "accept"
    }

    /**
     * One object serves as both success and error callback for the request. A success is converted
     * through RangerHierarchyResponse before posting; an error posts its message, or an empty
     * string when the error carries none.
     */
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            BusProvider.getInstance().post(error.message ?: "")
        }

        override fun onResponse(response: JSONObject) {
            BusProvider.getInstance().post(RangerHierarchyResponse(response).getResponseDTO())
        }
    }

    /**
     * Sends exceptions through the same listener, so subscribers see them exactly like request
     * errors.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * Always returns null because the result arrives asynchronously on the bus.
     */
    override fun callWithNetwork(): Void? {
        val headers = HashMap<String, String>()
        headers[APP_VERSION] = DeviceUtils.getAPBVersionName()
        // The MARKET_VISIT constant is used here as a header value, not as a key like the other
        // constants.
        headers["reportType"] = MARKET_VISIT
        headers[AUTHORIZATION] = Keys.rangerHeirarchyKey()
        headers[JWT_PAYLOAD] = APBSharedPrefrenceUtil.getToken()
        headers[ACCEPT] = "application/json"
        val request = APBRequest2(Request.Method.GET,
            URL,
            "",
            mListener,
            mListener,
            headers,
            true,
            APBLibApp.context)
        // The initial timeout is 120000 ms (120 s), with Volley's default retry count and backoff
        // multiplier.
        request.retryPolicy = DefaultRetryPolicy(120000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

}
