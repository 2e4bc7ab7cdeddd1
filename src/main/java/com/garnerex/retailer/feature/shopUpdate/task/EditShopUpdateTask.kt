/*
 * Sends a shop-address update request and reports the outcome on the event bus. The constructor
 * picks the endpoint from isTokenAvailable. A caller must then set the JSON body through one of
 * the two requestPayload overloads before callWithNetwork queues the request. Success and failure
 * both reach the shared listener, and handleException routes through it too. The listener wraps
 * the result in a ShopUpdateStatusResponse inside a ShopUpdateEvent, so subscribers get one event
 * type either way.
 */
package com.garnerex.retailer.feature.shopUpdate.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.shopUpdate.event.ShopUpdateEvent
import com.garnerex.retailer.feature.shopUpdate.modal.RerquestShopAddressUpdate
import com.garnerex.retailer.feature.shopUpdate.modal.ShopAddressEditRequest
import com.garnerex.retailer.feature.shopUpdate.modal.ShopUpdateStatusResponse
import com.google.gson.Gson
import java.util.HashMap
import org.json.JSONObject

class EditShopUpdateTask(var isTokenAvailable: Boolean) : BaseNetworkCallable<Void>() {

    private val LOG_TAG = "EditShopUpdateTask"
    private val ACTION_WITH_TOKEN = "api/v1/shopAddUpd/request"
    private val ACTION_WITHOUT_TOKEN = "api/v1/shopAddUpd/geo/request"

    private var URL = ""
    /**
     * Because this is lateinit, calling callWithNetwork before either requestPayload overload
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPayload: String

    init {
        // For example, with isTokenAvailable false the URL ends in api/v1/shopAddUpd/geo/request.
        // The flag is read only here, so changing it later does not change the URL.
        if (isTokenAvailable) {
            URL = APBLibApp.getBaseUrl() + ACTION_WITH_TOKEN
        } else {
            URL = APBLibApp.getBaseUrl() + ACTION_WITHOUT_TOKEN
        }
    }

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {

            LogUtils.errorLog(LOG_TAG, "EditShopUpdateTask Error = ${ShopUpdateStatusResponse(error)}")
            BusProvider.getInstance().post(ShopUpdateEvent(ShopUpdateStatusResponse(error)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, "EditShopUpdateTask success = $response")
            BusProvider.getInstance().post(ShopUpdateEvent(ShopUpdateStatusResponse(response)))
        }
    }

    /**
     * Builds the body from the customer id, OTP and token, plus the session id read at this
     * moment. Whichever overload runs last sets the body.
     */
    fun requestPayload(castId: String, otp: String, token: String){
        val sessionId = Util.getFeSessionId()
        val shopEditStatus = RerquestShopAddressUpdate(
            "1.0",
            "001",
            castId,
            sessionId,
            otp,
            token,
            "RAPP"
        )
        requestPayload = Gson().toJson(shopEditStatus)
    }

    override fun callWithNetwork(): Void? {

        val loginLat = APBSharedPrefrenceUtil.getLoginLocation()
        var params = HashMap<String, String>()
        // without a saved login location, send the device's current coordinates
        if (StringUtils.isEmptyOrNull(loginLat)) {
            val latitude = APBLibApp.getCurrentLatitude()
            params["latitude"] = latitude
            val longitude = APBLibApp.getCurrentLongitude()
            params["longitude"] = longitude
        }
        // contentId and channel are sent with every request, whether or not coordinates were
        // added.
        val sessionId = Util.sessionId()
        params["contentId"] = sessionId
        params["channel"] = "RAPP"

        val request = APBRequest2(
            1, URL,
            requestPayload, mListener, mListener, params, true, APBLibApp.context
        )

        // Volley policy of a 120000 ms timeout, one retry and backoff 1.0, so the retry also waits
        // 120 s, or about 4 minutes in all.
        request.retryPolicy = DefaultRetryPolicy(
            120000,
            1,
            1.0f
        )
        APBLibApp.getInstance().addToRequestQueue(request)

        return null
    }

    /**
     * Another way to set the body: serializes a prepared ShopAddressEditRequest as the whole
     * payload.
     */
    fun requestPayload(req: ShopAddressEditRequest) {
        requestPayload = Gson().toJson(req)
    }
}
