/*
 * GET request for the options configuration, parsed into NetcModel through BaseNetworkTask. The
 * init block picks the base URL and attaches headers at construction, so both are in place before
 * the caller invokes request(), as NetcRepository does right after creating it.
 */
package com.zalmevex.apblib.netc

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class NetcOptionsTask(volleyResponseListener: BaseVolleyResponseListener<NetcModel>) :
    BaseNetworkTask<NetcModel>(
        Request.Method.GET, ACTION, null,
        NetcModel::class.java, volleyResponseListener, false
    ) {



    init {
        // Production takes its base URL from APBLibApp; every other build uses a fixed test host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL("https://sit.payments.example:5050/")
        }
        val requestHeaders = HashMap<String, String>()
        requestHeaders["Content-Type"] = "application/json"
        requestHeaders["User-Agent"] = Util.getUserAgentString()
        // contentId and feSessionId below both carry the same Util.sessionId() value.
        requestHeaders["contentId"] = Util.sessionId()
        requestHeaders["channel"] = "RAPP"
        requestHeaders["feSessionId"] = Util.sessionId()
        addHeaders(requestHeaders)
    }

    companion object {
        /**
         * Passed as the action to BaseNetworkTask together with the base URL set in init.
         */
        private const val ACTION = "netc/v1/configs/netc-mitra-home"
    }

}
