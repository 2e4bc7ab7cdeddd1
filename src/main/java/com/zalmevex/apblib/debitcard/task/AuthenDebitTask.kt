/*
 * Sends a debit card payment request and reports the outcome on the shared event bus.
 * callWithNetwork serialises the AuthRequestData with Gson, posts it with an ANDROID channel
 * header, queues it on the app-wide Volley queue and returns null at once. The result reaches
 * subscribers only as an AuthDetailResponse posted from the listener. handleException feeds the
 * same listener, so exceptions raised outside Volley take the same error path.
 */
package com.zalmevex.apblib.debitcard.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitcard.dto.Auth.AuthDetail
import com.zalmevex.apblib.debitcard.dto.Auth.AuthDetailResponse
import com.zalmevex.apblib.debitcard.dto.AuthRequestData
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import java.util.HashMap
import kotlin.text.Charsets

class AuthenDebitTask(val data: AuthRequestData) : BaseNetworkCallable<Void>() {

    /**
     * The endpoint is fixed when the task is built, from the card base URL that APBLibApp returns
     * at that moment.
     */
    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v1/issuance/customer/payment"

    private var URL: String = ACTION

    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {
        override fun onResponse(response: JSONObject) {
            BusProvider.getInstance().post(AuthDetailResponse(response))
        }

        // Only a 403 whose body parses as AuthDetail posts an event. Any other status, or an error
        // with no network response, returns without posting.
        override fun onErrorResponse(error: VolleyError) {
            val networkResponse = error.networkResponse
            if (networkResponse != null) {
                // A 403 response carries the auth details in its body
                if (networkResponse.statusCode.toString() == "403") {
                    try {
                        val json = String(networkResponse.data, Charsets.UTF_8)
                        val authDetail = Gson().fromJson(json, AuthDetail::class.java)
                        BusProvider.getInstance().post(AuthDetailResponse(authDetail))
                    } catch (jsonSyntaxException: JsonSyntaxException) {
                        LogUtils.errorLog("Exception", jsonSyntaxException.message)
                    }
                }
            }
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val mRequestBody = gson.toJson(data)
        var headers: HashMap<String, String> = HashMap()
        headers.put("X-Access-Channel", "ANDROID")
        val request = APBRequest2(Request.Method.POST, URL, mRequestBody, mListener, mListener, headers, true, APBLibApp.context)
        // With Volley's default single retry and a backoff multiplier of 1, the first attempt
        // waits 50000 ms and the retry waits 50000 + 50000 × 1 = 100000 ms.
        request.setRetryPolicy(DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT.toFloat()))
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

}
