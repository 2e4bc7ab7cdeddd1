/*
 * Validates the device with the server. callWithNetwork turns the request DTO into JSON with Gson,
 * picks the production or experimental base URL, adds device identity headers and queues a POST on
 * the app's Volley queue. The call returns null at once. The JSON reply and any Volley error both
 * reach the same listener, and handleException sends errors to it as well, so results arrive only
 * through that listener.
 */
package com.zalmevex.apblib.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.DeviceValidationRequestDTO
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.StringUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class DeviceValidationTask(
    private val data: DeviceValidationRequestDTO,
    private var mImeiNumber: String,
    private var mIpAddress: String,
    private var mListener: BaseVolleyResponseListener<JSONObject>
) : BaseNetworkCallable<Void?>() {

    private val BASE_URL = APBLibApp.getBaseUrl()
    private val ACTION = "deviceValidation.action"
    /**
     * This is overwritten on every callWithNetwork call with the URL that call chose.
     */
    private var URL = ""

    override fun handleException(error: VolleyError) {
        mListener?.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val jsonObject = Gson().toJson(data)
        URL = if(APBLibApp.isProduction()) {
            BASE_URL + ACTION
        }else{
            APBLibApp.getExpBaseUrl() + ACTION
        }

        val requestHeaders: HashMap<String, String> = HashMap()

        // The UUID and IPADDRESS headers carry the constructor values unchanged.
        mImeiNumber?.let {
            requestHeaders["UUID"] = it
        }
        mIpAddress?.let {
            requestHeaders["IPADDRESS"] = it
        }

        // The value comes from StringUtils.getSeparatedString, given the manufacturer name and
        // device with "/" as its first argument.
        requestHeaders["DEVICE-NAME"] = StringUtils.getSeparatedString(
            "/",
            DeviceUtils.getDeviceManufacturerName(),
            DeviceUtils.getDevice())

        // mListener is passed as both the success listener and the error listener.
        val callableRequest = APBRequest2(
            Request.Method.POST,
            URL,
            jsonObject,
            mListener,
            mListener,
            requestHeaders,
            APBLibApp.context
        )

        // The initial timeout is 50000 ms (50 s), with Volley's default retry count and backoff
        // multiplier.
        callableRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        APBLibApp.getInstance().addToRequestQueue(callableRequest)
        return null
    }
}
