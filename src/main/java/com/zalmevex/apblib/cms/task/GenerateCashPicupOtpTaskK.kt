/*
 * Requests a cash-pickup OTP from the CMS. callWithNetwork turns the GenerateOtpInsDto into JSON
 * with Gson, POSTs it to the "v3/cms/otp/send" endpoint through the app's Volley queue, and
 * returns null at once. The result arrives later on mListener, which posts a GenerateCmsOtpEvent
 * on the bus wrapping either the JSON reply or the VolleyError. handleException feeds errors into
 * that same path. Only the public constructors can build an instance, so data is always set before
 * a call.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class GenerateCashPicupOtpTaskK private constructor() : BaseNetworkCallable<Void>() {

    private val url: String
    /**
     * Stays -999 unless the two-argument constructor supplies a value.
     */
    private var which = -999

    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(volleyError: VolleyError) {
            LogUtils.errorLog(LOG_TAG, volleyError.message)
            BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(volleyError)))
        }

        override fun onResponse(response: JSONObject) {
            LogUtils.errorLog(LOG_TAG, response.toString())
            // Whether or not data holds a verificationToken, and even if reading it throws,
            // exactly one event wrapping the whole response is posted.
            if (response.has("data")) {
                try {
                    val jdata = response.getJSONObject("data")
                    if (jdata != null && jdata.has("verificationToken")) {
                        BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(response)))
                        return
                    }
                } catch (e: Exception) {
                }

            }
            BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(response)))
        }
    }

    private lateinit var data: GenerateOtpInsDto


    init {
        // Built once per instance, so the CMS base URL in effect at construction is the one used.
        url = APBLibApp.getCmsUrl() + "v3/cms/otp/send"
    }

    constructor(data: GenerateOtpInsDto, which: Int) : this() {
        this.data = data
        this.which = which
    }

    companion object {
        private val LOG_TAG = "GenerateCashPicupOtpTaskK"

        const val REQUEST_UTILITY_E = 100
        const val REQUEST_UTILITY_G = 101
    }

    constructor(data: GenerateOtpInsDto) : this() {
     this.data = data
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val params = gson.toJson(data)
        val apbRequest = APBRequest2(Request.Method.POST, url,
                params, mListener, mListener, APBLibApp.context)

        // Sets a 120 s Volley timeout with one retry. With backoff multiplier 1, the retry waits
        // 120000 + 120000 × 1 = 240000 ms.
        apbRequest.retryPolicy = DefaultRetryPolicy(120000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

        APBLibApp.getInstance().addToRequestQueue(apbRequest)
        return null
    }

    override fun handleException(volleyError: VolleyError) {
        mListener.onErrorResponse(volleyError)
    }
}
