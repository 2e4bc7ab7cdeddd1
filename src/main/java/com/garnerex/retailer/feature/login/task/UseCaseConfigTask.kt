/*
 * Sends the use-case config login request to the SIM-binding service and posts the result as a
 * UseCaseConfigEvent. Connectivity handling lives in BaseNetworkCallable. callWithNetwork builds
 * and enqueues the request, and handleException forwards errors it receives into the same
 * listener. That way both error paths yield a UseCaseConfigEvent wrapping the error. Headers carry
 * a ContentId from Util.sessionId() and the stored SIM-binding use-config token.
 */
package com.garnerex.retailer.feature.login.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.login.dto.UseCaseConfigDto
import com.garnerex.retailer.feature.login.event.UseCaseConfigEvent
import com.garnerex.retailer.feature.login.response.UseCaseConfigResponse
import com.google.gson.Gson

import org.json.JSONObject

class UseCaseConfigTask(useConfigData: UseCaseConfigDto) : BaseNetworkCallable<Void?>() {

    val LOG_TAG = "UseCaseConfigTask"
    var BASE_URL = APBLibApp.getSimBindUrl()
    val ACTION = "sim-binding/s2s/api/v2/ucconfig/login"
    /**
     * URL is computed once in the initializer, so reassigning BASE_URL later does not update it.
     */
    var URL = BASE_URL + ACTION

    val data = useConfigData

    private val mListener = object : BaseVolleyResponseListener<JSONObject?> {

        override fun onErrorResponse(error: VolleyError) {

            LogUtils.errorLog(LOG_TAG, "Error = $error")

            BusProvider.getInstance().post(
                UseCaseConfigEvent(
                    UseCaseConfigResponse(error)
                )
            )
        }

        override fun onResponse(response: JSONObject?) {
            LogUtils.errorLog(LOG_TAG, "Response = $response")
            BusProvider.getInstance().post(
                UseCaseConfigEvent(
                    UseCaseConfigResponse(response)
                )
            )
        }

    }

     override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {

        // The DTO is serialised when the request is sent, so its field values at that moment are
        // what goes out.
        val gson = Gson().toJson(data)


        val headerParams: HashMap<String, String> = HashMap()

        val contentId = Util.sessionId()
        headerParams["ContentId"] = contentId

        // Despite the variable name, the value is the SIM-binding use-config token, sent as
        // x-access-token.
        val retailerId = APBSharedPrefrenceUtil.getSimBindingUseConfigToken()
        headerParams["x-access-token"] = retailerId




        val jsonObjectRequest = APBRequest2(
            Request.Method.POST,
            URL,
            gson,
            mListener,
            mListener,
            headerParams,
            APBLibApp.getRetailerContext()
        )

        // This uses the same policy as the other tasks: a 120 s timeout with one retry at the same
        // timeout.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(120000, 1, 1f)
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest)

        // Returns null immediately; the outcome is available only through the posted
        // UseCaseConfigEvent.
        return null

    }

}
