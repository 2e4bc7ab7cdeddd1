/*
 * Fetches the retailer's current debit card inventory for one product and reports the outcome on
 * the event bus. The URL is fixed when the object is created. callWithNetwork only enqueues a GET
 * and returns at once. The reply later reaches mListener, which wraps either the JSON body or the
 * Volley error in a DebitCardDetailResponce inside a DebitCardeventDetail. handleException feeds
 * failures into the same listener, so subscribers get one event type whether the request failed
 * inside Volley or before it.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardDetailResponce
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import org.json.JSONObject

class GetDebitcardDetailTask(productName: String) : BaseNetworkCallable<Void>() {

    /**
     * Built once during construction. For product name CARD_A the URL ends in
     * ...inventory?productNameList=CARD_A, with the name appended exactly as given.
     */
    private val URL: String = setBaseUrl(productName)

    private val LOG_TAG = "GetDebitcardDetailTask"

    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, "Error == $error")
                BusProvider.getInstance().post(
                    DebitCardeventDetail(
                        DebitCardDetailResponce(
                            error
                        )
                    )
                )
            }

            override fun onResponse(response: JSONObject) {
                LogUtils.errorLog(LOG_TAG, "Response == $response")
                BusProvider.getInstance().post(
                    DebitCardeventDetail(
                        DebitCardDetailResponce(
                            response
                        )
                    )
                )
            }
        }

    private fun setBaseUrl(productName: String): String {
        var baseURL = ""
        if (APBLibApp.isProduction()) {
            baseURL =
                APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/retailer/order/current/inventory"
        } else {
            baseURL =
                APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/retailer/order/current/inventory"
        }
        return "$baseURL?productNameList=$productName"
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)

    }

    override fun callWithNetwork(): Void? {
        val headers = HashMap<String, String>()
        // Both headers carry the same version string with a leading v, so version name 1.2.3 is
        // sent as v1.2.3.
        headers["appversion"] = "v" + DeviceUtils.getAppVersionName()
        headers["ver"] = "v" + DeviceUtils.getAppVersionName()
        val jsonObjectRequest = APBRequest2(
            Request.Method.GET,
            URL,
            null,
            mListener,
            mListener,
            headers,
            true,
            APBLibApp.getRetailerContext()
        )
        /*
		 * Timeout Configuration
		 */
        val policy: RetryPolicy = DefaultRetryPolicy(
            2 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Gives each attempt 120000 ms (2 × 60 × 1000) before timing out, with Volley's default
        // retry count and backoff multiplier.
        jsonObjectRequest.retryPolicy = policy
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest)
        // Returns null immediately; the result reaches callers only through mListener posting to
        // the bus.
        return null
    }


}
