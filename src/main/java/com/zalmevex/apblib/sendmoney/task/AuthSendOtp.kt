/*
 * Sends an OTP request by POST to a caller-supplied path, always against the app's base URL with
 * no SIT branch, and parses AuthSendOTPResponse. The constructor body sets the headers after the
 * superclass call.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class AuthSendOtp : BaseNetworkTask<AuthSendOTPResponse> {

    constructor(requestDto : AuthSendOTPRequest,
                listener: BaseVolleyResponseListener<AuthSendOTPResponse>,url : String, feSessionId : String, token : String = ""
    ): super(
        Request.Method.POST,
        url,
        requestDto,
        AuthSendOTPResponse::class.java,
        listener,
        false
    ){
        setBaseURL(APBLibApp.getBaseUrl())
        var headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        // An empty feSessionId falls back to Util.sessionId(), and any other value is forwarded
        // unchanged.
        if(feSessionId.isEmpty())
        headers["feSessionId"] = Util.sessionId()
        else
        headers["feSessionId"] = feSessionId

        headers["channel"] = "RAPP"
        // A new random UUID is generated for each task instance.
        headers["X-Request-Id"] = UUID.randomUUID().toString()
        headers["X-Access-Channel"] = "RAPP"
        // token defaults to empty, and only a non-empty token adds a Bearer authorization header.
        if(token.isNotEmpty()) {
            headers["authorization"] = "Bearer ${token}"

        }
        addHeaders(headers)
    }

}
