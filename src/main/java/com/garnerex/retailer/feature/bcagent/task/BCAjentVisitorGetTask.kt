/*
 * Builds a paged GET request for the visitor list and parses the reply into
 * BCAgentVisitorResponseDTO for the listener. Unlike the other visitor-register tasks, it sends no
 * msisdn header. The paging values travel as request headers rather than in the path.
 */
package com.garnerex.retailer.feature.bcagent.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class BCAjentVisitorGetTask(pageNo:Int,pageSize:Int,listener: BaseVolleyResponseListener<BCAgentVisitorResponseDTO>) :
    BaseNetworkTask<BCAgentVisitorResponseDTO>(Request.Method.GET, ACTION, null, BCAgentVisitorResponseDTO::class.java, listener) {

    companion object
    {
        private const val ACTION ="api/v1/visitregister/retailers/getvisitors"
    }

    init {

        val headers = HashMap<String, String>()

        headers["Channel"] = "RAPP"
        // pageSize and pageNo are sent as decimal strings in headers, so pageNo 2 with pageSize 10
        // adds the headers "pageNo: 2" and "pageSize: 10".
        headers["pageSize"] = pageSize.toString()
        headers["pageNo"] = pageNo.toString()
        addHeaders(headers)

        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL("https://staging.bank.example/ret150/")
        }

    }
}
