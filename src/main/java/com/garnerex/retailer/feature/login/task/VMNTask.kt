/*
 * Fetches the VMN for the login use case from the SIM-binding service with a body-less GET request
 * and posts the outcome as a VMNEvent. call() checks connectivity first and reports NotOnlineError
 * through the same listener, so subscribers handle offline and network failures identically.
 * Headers carry a session ContentId, the stored SIM-binding use-config token, the fixed login use
 * case and the app build number. The method returns null, and results arrive only on the bus.
 */
package com.garnerex.retailer.feature.login.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.login.event.VMNEvent
import com.garnerex.retailer.feature.login.response.VMNResponse

import java.util.concurrent.Callable

import org.json.JSONObject

class VMNTask : Callable<Void?> {

    private val LOG_TAG = "VMNTask"
    private var BASE_URL = APBLibApp.getSimBindUrl()
    private val ACTION = "sim-binding/s2s/api/v1/vmn/fetch"
    /**
     * URL is fixed at construction from the SIM-binding base URL.
     */
    private val URL = BASE_URL + ACTION

    private val mListener = object : BaseVolleyResponseListener<JSONObject?> {

        override fun onErrorResponse(error: VolleyError) {

            LogUtils.errorLog(LOG_TAG, "Error == $error")

            BusProvider.getInstance().post(
                VMNEvent(
                    VMNResponse(error)
                )
            )

        }

        override fun onResponse(response: JSONObject?) {

            LogUtils.errorLog(LOG_TAG, "Response == $response")
            BusProvider.getInstance().post(
                VMNEvent(
                    VMNResponse(response)
                )
            )
        }

    }

    override fun call(): Void? {
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(NotOnlineError())
            return null
        }

        //building the header
        val headerParams: HashMap<String, String> = HashMap()

        // for content id
        val contentId = Util.sessionId()
        headerParams["ContentId"] = contentId

        // for access token
        val retailerId = APBSharedPrefrenceUtil.getSimBindingUseConfigToken()
        // The token is read at call time, so a token stored after the task was created is still
        // used.
        headerParams["x-access-token"] = retailerId

        //for use case
        val useCase = "login"
        headerParams["usecase"] = useCase

        //for build no
        val buildNo = DeviceUtils.getAPBVersionCode().toString() + ""
        // The version code is sent as its decimal string; for example, version code 142 becomes
        // "142".
        headerParams["x-bsy-bn"] = buildNo

        // The body is null because all inputs travel in the headers of this GET.
        val jsonObjectRequest = APBRequest(
            Request.Method.GET,
            URL,
            null,
            mListener,
            mListener,
            headerParams,
            true,
            false
        )
        // The 120 s timeout with one retry means up to about 240 s may pass before VMNEvent
        // carries an error.
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(120000, 1, 1f)
        APBLibApp.getInstance().addToRequestQueue(jsonObjectRequest)



        return null
    }

}
