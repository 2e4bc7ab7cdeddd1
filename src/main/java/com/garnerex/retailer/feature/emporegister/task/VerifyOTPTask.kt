/*
 * Builds a network task that posts a SendOTPRequest to the salary-employer OTP verify path and
 * hands the parsed OtpResponse to the listener.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class VerifyOTPTask(val input:SendOTPRequest, listener: BaseVolleyResponseListener<OtpResponse>) :
    BaseNetworkTask<OtpResponse>(
        1, ACTION, input,
        OtpResponse:: class.java, listener, true
    ) {

    companion object {

        private val ACTION = "/v2/otp/verify"
    }

    init {
        // Each task reads the salary-employer base URL from APBLibApp when it is constructed, and
        // the ACTION path is set on top of it.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL());
    }
}
