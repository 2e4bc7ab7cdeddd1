/*
 * Starts a PMSBY payment by POSTing the request to a URL built from the configured mid URL, and
 * reports each outcome as one PmsbyPayHubEvent on the event bus. Error handling matches
 * FSCommonInitiatePaymentTask: a 403 body from the server is parsed and passed on, and every other
 * failure carries the Volley error.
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

class PMSBYInitiatePaymentAPITask(requestDto: PmsbyPayHubRequestDto) : ApyBaseNetworkTask(Request.Method.POST, getAction(), requestDto, PmsbYPayHubResponseDto::class.java, true) {

    var mListener: BaseVolleyResponseListener<PmsbYPayHubResponseDto> = object : BaseVolleyResponseListener<PmsbYPayHubResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog("PmsbyInitiatePaymentTask", error.message)
            // A null networkResponse means no HTTP reply arrived, so there is no body and the
            // error is wrapped directly.
            val errorResponse = error.networkResponse
            if (errorResponse != null) {
                try {
                    // The body bytes are decoded with the header charset before Gson maps them
                    // onto the response DTO.
                    val json = String(errorResponse.data,
                            Charset.forName(HttpHeaderParser.parseCharset(errorResponse.headers)))
                    val gson = Gson()
                    var pmsbyPayHubResponse = gson.fromJson(json, PmsbYPayHubResponseDto::class.java)
                    val pmsbyPayHubResponses = PmsbyPayHubResponse(pmsbyPayHubResponse)
                    // Only a 403 code keeps the parsed body. A 500 body, for example, is dropped
                    // and the raw error is posted instead.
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
            BusProvider.getInstance().post(PmsbyPayHubEvent(PmsbyPayHubResponse(response)))
        }
    }

    init {

        setResponseListener(mListener)
    }

    companion object {
        @JvmStatic
        var REQUEST_DELAY = intArrayOf(3 * 1000, 5 * 1000, 7 * 1000, 12 * 1000, 15 * 1000, 19 * 1000)

        /**
         * This is plain concatenation, so the mid URL must end with a separator or initiatePayment
         * runs into its last segment.
         */
        fun getAction(): String {
            return APBLibApp.getPmsbyMidUrl() + "initiatePayment"
        }
    }

}
