/*
 * Posts a send-money cash-denial request to a CMS path under "v3/cms". The caller supplies the
 * Gson JsonObject body and the path suffix, and callWithNetwork queues a Volley POST. The result
 * returns on the bus as a SendMoneyCashPickupEventK, the same event type the cash-pickup task
 * posts.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK
import com.zalmevex.apblib.cms.response.SendMoneyCashPickUpResponseK
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject

class SendMoneyCashDenialTask(private val jsonObject: JsonObject, private val formPostURL: String) : BaseNetworkCallable<Void>() {

    /**
     * Recomputed on each read. formPostURL is appended with no separator, so "/abc" gives the CMS
     * URL + "v3/cms/abc".
     */
    private val url: String
        get() = BASE_URL + formPostURL


    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(volleyError: VolleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.message)
            BusProvider.getInstance().post(SendMoneyCashPickupEventK(SendMoneyCashPickUpResponseK(volleyError)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
            BusProvider.getInstance().post(SendMoneyCashPickupEventK(SendMoneyCashPickUpResponseK(response)))
        }
    }


    companion object {
        private val LOG_TAG = "CMSSendMoneyCDTask"
        /**
         * Evaluated once when the class initialises, so later changes to the CMS URL do not reach
         * this task.
         */
        private val BASE_URL = APBLibApp.getCmsUrl() + "v3/cms"
    }


    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val params = gson.toJson(jsonObject)
        val apbRequest = APBRequest2(Request.Method.POST, url,
                params, mListener, mListener, APBLibApp.context)
        // Sets a 120 s timeout and one retry, which runs with a 240 s timeout under the default
        // multiplier of 1.
        apbRequest.setRetryPolicy(DefaultRetryPolicy(120000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        APBLibApp.getInstance().addToRequestQueue(apbRequest)

        return null
    }

    override fun handleException(volleyError: VolleyError) {
        mListener.onErrorResponse(volleyError)

    }

}
