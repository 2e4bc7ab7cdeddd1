/*
 * Starts a payment by POSTing the request object and turns each outcome into one PmsbyPayHubEvent
 * on the event bus. A success wraps the parsed body. A failure tries to read a structured body
 * from the error and keeps it only when its code is 403; otherwise the raw Volley error is
 * wrapped.
 */
package com.zalmevex.apblib.pmsby.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.pmsby.dto.PmsbyPayHubRequestDto
import com.zalmevex.apblib.pmsby.event.PmsbyPayHubEvent
import com.zalmevex.apblib.pmsby.response.PmsbYPayHubResponseDto
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class FSCommonInitiatePaymentTask(requestDto: PmsbyPayHubRequestDto) : ApyBaseNetworkTask(Request.Method.POST, getAction(), requestDto, PmsbYPayHubResponseDto::class.java, true) {

    var mListener: BaseVolleyResponseListener<PmsbYPayHubResponseDto> = object : BaseVolleyResponseListener<PmsbYPayHubResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
            // When Volley got no HTTP response, there is no body to read, so the error is wrapped
            // directly.
            val errorResponse = error.networkResponse
            if (errorResponse != null) {
                try {
                    // Decodes the body with the charset named in the response headers;
                    // HttpHeaderParser supplies a default when none is given.
                    val json = String(errorResponse.data,
                            Charset.forName(HttpHeaderParser.parseCharset(errorResponse.headers)))
                    val gson = Gson()
                    var pmsbyPayHubResponse = gson.fromJson(json, PmsbYPayHubResponseDto::class.java)
                    val pmsbyPayHubResponses = PmsbyPayHubResponse(pmsbyPayHubResponse)
                    // Kotlin == compares string contents. Only a 403 keeps the server's parsed
                    // body, so subscribers see its code and data; any other code is reported as
                    // the plain error.
                    if (pmsbyPayHubResponses.getCode() == "403") {
                        BusProvider.getInstance().post(PmsbyPayHubEvent(pmsbyPayHubResponses))
                    } else {
                        BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(error)))
                    }
                } catch (e: UnsupportedEncodingException) {
                    BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(error)))
                } catch (e: Exception) {
                    BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(error)))
                }
            } else {
                BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(error)))
            }
        }

        override fun onResponse(response: PmsbYPayHubResponseDto) {
            LogUtils.infoLog(LOG_TAG, response.toString())
            BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(response)))
        }
    }

    init {
        setResponseListener(mListener)
    }

    companion object {
        private val LOG_TAG = "FSCommonInitiatePaymentTask"

        /**
         * Production and uat share the plain path, while other environments add the fineserve/
         * prefix.
         */
        fun getAction(): String {
            return if (APBLibApp.isProduction() || APBLibApp.getSelectedENV().equals("uat")) {
                "insurancePlatform/api/v2/biometric/initiatePayment";
            } else {
                "fineserve/insurancePlatform/api/v2/biometric/initiatePayment"
            }
        }
    }

}
