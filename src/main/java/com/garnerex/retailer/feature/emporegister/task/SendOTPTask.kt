/*
 * Defines a POST task that sends a SendOTPRequest to the salary employer service and reads the
 * reply as OtpResponse, the type the send-OTP listener wraps.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SendOTPTask(val input: SendOTPRequest, listener: BaseVolleyResponseListener<OtpResponse>) :
    BaseNetworkTask<OtpResponse>(
        Request.Method.POST,
        ACTION,
        input,
        OtpResponse::class.java,
        listener,
        true
    ) {

    init {
        // Set in init, after the base constructor has taken ACTION and the request body.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * Unlike the employer paths, this one has no "employer" prefix and begins with a slash.
         */
        private const val ACTION = "/v2/otp/send"
    }
}
