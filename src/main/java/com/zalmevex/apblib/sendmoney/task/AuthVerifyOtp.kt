/*
 * Posts an AuthVerifyOTPRequest to a caller-supplied path on the app's base URL and parses
 * AuthVerifyOTPResponse. The headers are added in the constructor body, after the superclass
 * constructor has run.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class AuthVerifyOtp : BaseNetworkTask<AuthVerifyOTPResponse> {

    constructor(
        token : String, requestDto : AuthVerifyOTPRequest,
        listener: BaseVolleyResponseListener<AuthVerifyOTPResponse>,url : String, feSessionId : String):
            super(Request.Method.POST,
                url,
                requestDto,
                AuthVerifyOTPResponse::class.java,
                listener,
                false
            ) {
            setBaseURL(APBLibApp.getBaseUrl())
            var headers = HashMap<String, String>()
            headers["contentId"] = Util.sessionId()
            // An empty feSessionId is swapped for Util.sessionId(), and any other value passes
            // through.
            if(feSessionId.isEmpty())
                headers["feSessionId"] = Util.sessionId()
            else
                headers["feSessionId"] = feSessionId
            headers["channel"] = "RAPP"
            // X-Request-Id is a fresh random UUID for each instance.
            headers["X-Request-Id"] = UUID.randomUUID().toString()
            headers["X-Access-Channel"] = "RAPP"
            // Unlike in AuthSendOtp and AuthVerifyMpin, the authorization header is added on every
            // call, whatever token holds.
            headers["authorization"] = "Bearer ${token}"

            addHeaders(headers)
    }

}
