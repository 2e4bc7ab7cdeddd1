/*
 * Sends the initiate-payment POST, and every listener path posts an InitiatePaymentEvent on the
 * shared bus. The companion's action getter picks the endpoint path when the task is built, and
 * init attaches the listener. A success is wrapped as it is. An error body is parsed and forwarded
 * only when its code is 403; in every other case the Volley error itself is wrapped.
 */
package com.zalmevex.apblib.apy.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.apy.dto.ApyInitiatePaymentDto
import com.zalmevex.apblib.apy.dto.PaymentHubResponseDto
import com.zalmevex.apblib.apy.event.InitiatePaymentEvent
import com.zalmevex.apblib.apy.response.PaymentHubResponse
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson

import java.io.UnsupportedEncodingException

/**
 * action lives in the companion, so it can be read in the superclass call before the instance
 * exists, and it reflects the environment at that moment.
 */
class ApyInitiatePaymentTask(apyInitiatePaymentDto: ApyInitiatePaymentDto) : ApyBaseNetworkTask(
    Request.Method.POST,
    action,
    apyInitiatePaymentDto,
    PaymentHubResponseDto::class.java,
    null,
    true
) {


    var mListener = object : BaseVolleyResponseListener<PaymentHubResponseDto> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.message)
            val networkResponse = error.networkResponse
            if (networkResponse != null) {
                try {
                    // Decodes the body with the charset named in the response headers, so that
                    // non-default encodings survive.
                    val responseString = String(
                        networkResponse.data,
                        charset(HttpHeaderParser.parseCharset(networkResponse.headers))
                    )
                    val paymentHubResponseDto =
                        Gson().fromJson(responseString, PaymentHubResponseDto::class.java)
                    val response = PaymentHubResponse(paymentHubResponseDto)
                    // Example: a parsed body with code "500" takes the else branch and is posted
                    // as the generic error wrapper, so the parsed body is discarded.
                    if (response.getCode() == "403") {
                        BusProvider.getInstance().post(InitiatePaymentEvent(response))
                    } else {
                        BusProvider.getInstance().post(InitiatePaymentEvent(PaymentHubResponse(error)))
                    }
                } catch (e: UnsupportedEncodingException) {
                    //if any exception occurs while parsing error string send generic HTTP error
                    BusProvider.getInstance().post(InitiatePaymentEvent(PaymentHubResponse(error)))
                } catch (e: Exception) {
                    // Any other failure, such as malformed JSON from Gson, falls back to the same
                    // generic error event.
                    BusProvider.getInstance().post(InitiatePaymentEvent(PaymentHubResponse(error)))
                }

            } else {
                // Without a network response there is no body to read, so only the Volley error
                // can be wrapped.
                BusProvider.getInstance().post(InitiatePaymentEvent(PaymentHubResponse(error)))
            }
        }

        override fun onResponse(response: PaymentHubResponseDto) {
            LogUtils.infoLog(LOG_TAG, response.toString())
            BusProvider.getInstance().post(InitiatePaymentEvent(PaymentHubResponse(response)))
        }
    }

    /**
     * This runs after mListener is set, because Kotlin runs property initialisers and init blocks
     * in the order they are declared.
     */
    init {
        setResponseListener(mListener)
    }

    companion object {

        // Environments other than production and UAT go through the fineserve prefix
        val action: String
            get() = if (APBLibApp.isProduction() || APBLibApp.getSelectedENV().equals("uat")) ACTION
            else "fineserve/$ACTION"

        private const val ACTION = "apy/api/v1/initiatePayment"

        private const val LOG_TAG = "ApyInitiatePaymentTask"
    }


}
