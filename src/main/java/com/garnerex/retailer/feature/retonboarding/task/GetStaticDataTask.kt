/*
 * Fetches static content with a GET and hands StaticDataResponseDTO to the listener. Unlike the
 * sibling tasks, it has no test-host branch and always targets APBLibApp.getBaseUrl().
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.dto.data.StaticDataResponseDTO

import java.util.HashMap

/**
 * @implNote URL: GET rekyc/getstatic-contents
 * @description This is responsible for network operation when static
 * data required to fetch
 */
class GetStaticDataTask(listener: BaseVolleyResponseListener<StaticDataResponseDTO>) : BaseNetworkTask<StaticDataResponseDTO>(
    Request.Method.GET, ACTION, null, StaticDataResponseDTO::class.java, listener) {

    companion object {
        private val ACTION: String = "rekyc/getstatic-contents"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        // appType is fixed to "RET" for every request, and the two session headers follow the same
        // pattern as the other tasks.
        headers["appType"] = "RET"
        headers["contentId"] = Util.sessionId()
        headers["feSessionId"] = Util.sessionId()
        addHeaders(headers)
    }
}
