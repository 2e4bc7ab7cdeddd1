/*
 * Posts a BioAuthRequest to api/v1/validateBioAuth and parses BioAuthResponse, passing the
 * deviceDetails and rd strings as headers rather than in the body. The four strings are plain
 * constructor parameters, so they can be read only in the init block, which runs after the
 * superclass constructor.
 */
package com.zalmevex.apblib.sendmoney.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.sendmoney.dto.BioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.BioAuthResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class BioAuthTask(
    requestDto: BioAuthRequest,
    listener: BaseVolleyResponseListener<BioAuthResponse>,
    deviceDetails: String,
    rdCode: String,
    rdServiceID: String,
    rdServiceVersion: String
):BaseNetworkTask<BioAuthResponse>(
    Request.Method.POST,
    ACTION_URL,requestDto,BioAuthResponse::class.java,listener,true
){

    companion object {
        private const val  ACTION_URL = "api/v1/validateBioAuth"
        private const val SIT_BASE_URL = "https://sit.payments.example/ret150/"
    }

    init {
        // Non-production builds go to the fixed SIT host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        var headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        headers["channel"] = "RAPP"
        headers["partnerId"] = "APB"
        // The device values are forwarded exactly as given, since nothing here applies a default
        // or checks them.
        headers["deviceDetails"] = deviceDetails
        headers["rdCode"] = rdCode
        headers["rdServiceID"] = rdServiceID
        headers["rdServiceVersion"] = rdServiceVersion
        addHeaders(headers)
    }
}
