/*
 * Posts an AuthVerifyMpinRequest to a caller-given path on the app's base URL and parses
 * AuthVerifyMpinResponse. The headers are built in the constructor body after the superclass call.
 * Unlike in AuthSendOtp, token is a required first parameter, yet the authorization header is
 * still skipped when token is empty.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap
import java.util.UUID

class AuthVerifyMpin : BaseNetworkTask<AuthVerifyMpinResponse> {

    constructor(
        token : String,requestDto : AuthVerifyMpinRequest,
        listener: BaseVolleyResponseListener<AuthVerifyMpinResponse>,url : String, feSessionId : String):
            super(Request.Method.POST,
                url,
                requestDto,
                AuthVerifyMpinResponse::class.java,
                listener,
                false
            ) {
            setBaseURL(APBLibApp.getBaseUrl())
            var headers = HashMap<String, String>()
            headers["contentId"] = Util.sessionId()
            // An empty feSessionId is replaced by Util.sessionId(), so "" yields a generated id
            // while "abc" is sent as abc.
            if(feSessionId.isEmpty())
                headers["feSessionId"] = Util.sessionId()
            else
                headers["feSessionId"] = feSessionId
            headers["channel"] = "RAPP"
            // Each instance gets its own random X-Request-Id.
            headers["X-Request-Id"] = UUID.randomUUID().toString()
            headers["X-Access-Channel"] = "RAPP"
            if(token.isNotEmpty()) {
                headers["authorization"] = "Bearer ${token}"

            }
            addHeaders(headers)
    }

}
