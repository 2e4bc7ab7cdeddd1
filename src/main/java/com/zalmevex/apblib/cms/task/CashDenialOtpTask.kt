/*
 * Sends a cash denial OTP request. callWithNetwork serializes data with Gson, wraps it in a POST
 * with a long single-retry policy and adds it to the app-wide Volley queue. Callers get results
 * only through the bus: success, error and handled exceptions each post a GenerateCmsOtpEvent
 * wrapping a GenerateInsOTPResponse. data is lateinit, so one of the secondary constructors must
 * set it before callWithNetwork runs. Otherwise the no-arg constructor leads to an
 * UninitializedPropertyAccessException.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject

class CashDenialOtpTask() : BaseNetworkCallable<Void?>() {
    private val url = APBLibApp.getCmsUrl() + "v3/cms/cashDenial/sendOtp"
    private lateinit var data: GenerateOtpInsDto

    /**
     * One object serves as both the success and the error listener of the request. Errors are
     * wrapped through the exception constructor, so their response carries no DTO.
     */
    private val mListener: BaseVolleyResponseListener<JSONObject> = object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, error.message)
                BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(error)))
            }

            override fun onResponse(response: JSONObject) {
                LogUtils.errorLog(LOG_TAG, response.toString())
                if (response.has("data")) {
                    try {
                        val jsonObject = response.getJSONObject("data")
                        if (jsonObject != null && jsonObject.has("verificationToken")) {
                            BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(response)))
                            return
                        }
                    } catch (ignored: Exception) {}
                }
                BusProvider.getInstance().post(GenerateCmsOtpEvent(GenerateInsOTPResponse(response)))
            }
        }

    private var which = -999

    constructor(data: GenerateOtpInsDto, which: Int) : this() {
        this.data = data
        this.which = which
    }

    constructor(data: GenerateOtpInsDto) : this() {
        this.data = data
    }

    /**
     * Exceptions raised through the base class take the same error path, so subscribers see a
     * single event type.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val body = gson.toJson(data)
        val request = APBRequest2(
            Request.Method.POST, url,
            body, mListener, mListener, APBLibApp.context
        )

        // Timeout 120000 ms with one retry. Volley adds timeout times the 1.0 multiplier, so the
        // retry waits 240000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            120000,
            1,
            1.0f
        )
        APBLibApp.getInstance().addToRequestQueue(request)
        // Returns null right after queuing; the reply arrives later through mListener.
        return null
    }


    companion object {
        const val REQUEST_UTILITY_E = 100
        const val REQUEST_UTILITY_G = 101
        private const val LOG_TAG = "GenerateCashPicupOtpTaskK"
    }
}
