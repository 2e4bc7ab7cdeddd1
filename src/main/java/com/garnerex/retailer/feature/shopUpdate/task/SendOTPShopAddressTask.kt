/*
 * Asks the server to send an OTP for a shop-address change to the given customer and posts the
 * result as a SendOTPEvent. The whole JSON body is built once in init, so each task instance
 * always sends the same customer id and session id, and callWithNetwork only queues it. Replies
 * and errors, including those passed to handleException, go through one listener that wraps them
 * in a SendOTPResponse.
 */
package com.garnerex.retailer.feature.shopUpdate.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.shopUpdate.event.SendOTPEvent
import com.garnerex.retailer.feature.shopUpdate.modal.RerquestSendOTP
import com.garnerex.retailer.feature.shopUpdate.modal.SendOTPResponse
import com.google.gson.Gson
import org.json.JSONObject

class SendOTPShopAddressTask(val custId: String) : BaseNetworkCallable<Void>() {

    private val LOG_TAG = "SendOTPTask"
    private var URL = ""
    private var requestPayload: String
    private var MODAL = "MOBILE"
    private var REQ_TYPE = "SHOP_ADDRESS_CHANGE_REQUEST"


    init {
        // The body sets the request type to SHOP_ADDRESS_CHANGE_REQUEST and the mode to MOBILE,
        // along with the session id read at construction.
        URL = APBLibApp.getBaseUrl() + "enc/api/v2/otp/send"
        val sessionId = Util.getFeSessionId()
        val sendOTP = RerquestSendOTP(
            "1.0",
            "001",
            custId,
            "RAPP",
            sessionId,
            REQ_TYPE,
            MODAL
        )
        requestPayload = Gson().toJson(sendOTP)
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    /**
     * This is declared after init, which works only because init never uses it: Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {

            LogUtils.errorLog(LOG_TAG, "SendOTPTask Error = $error")
            BusProvider.getInstance().post(SendOTPEvent(SendOTPResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "SendOTPTask success = $response")
            BusProvider.getInstance().post(SendOTPEvent(SendOTPResponse(response)))
        }
    }


    override fun callWithNetwork(): Void? {

        // Unlike in the edit task, the params argument is null, so no map of contentId, channel or
        // location is passed.
        val request = APBRequest2(
            1, URL,
            requestPayload, mListener, mListener, null, APBLibApp.context
        )

        // Uses a 120000 ms timeout and one retry, and backoff 1.0 keeps the retry at 120 s.
        request.retryPolicy = DefaultRetryPolicy(
            120000,
            1,
            1.0f
        )
        APBLibApp.getInstance().addToRequestQueue(request)

        return null
    }
}
