/*
 * Sends an OTP request by POST, handing the given RerquestSendOTP to the base network task and
 * parsing the reply into OtpResponse for the listener, with the host taken from the library's base
 * URL.
 */
package com.garnerex.retailer.feature.shopUpdate.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.shopUpdate.modal.RerquestSendOTP

class SendOTPTasks(
    val input: RerquestSendOTP,
    listener: BaseVolleyResponseListener<OtpResponse>
) :
    BaseNetworkTask<OtpResponse>(
        Request.Method.POST,
        ACTION,
        input,
        OtpResponse::class.java,
        listener,
        true
    ){
    companion object {
        /**
         * Endpoint path given to the base task as its action; the host is set separately in init.
         */
        private const val ACTION = "enc/api/v2/otp/send"
    }
    init {
        // The host comes from the shared library setting, so this task only owns its path.
        setBaseURL(APBLibApp.getBaseUrl())
    }
}
