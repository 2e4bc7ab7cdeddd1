/*
 * Builds a POST request that sends an AgentVisitorRequest as the body and parses the reply into
 * BCAgentSubmitResponse for the listener. Only the channel header is added here, and the base URL
 * is chosen by build type as in the other visitor-register tasks.
 */
package com.garnerex.retailer.feature.bcagent.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

/**
 * Unlike the GET tasks, this one passes the payload as the body and an extra true flag to the base
 * constructor.
 */
class BCAjentVisitorPostTask(payload: AgentVisitorRequest, listener: BaseVolleyResponseListener<BCAgentSubmitResponse>) :
    BaseNetworkTask<BCAgentSubmitResponse>(Request.Method.POST, ACTION, payload, BCAgentSubmitResponse::class.java, listener, true) {

    companion object
    {
        private const val ACTION ="api/v1/visitregister/retailers/addvisitors"
    }

    init {

        val headers = HashMap<String, String>()

        headers["Channel"] = "RAPP"
        addHeaders(headers)

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL("https://staging.bank.example/ret150/")
        }

    }
}
