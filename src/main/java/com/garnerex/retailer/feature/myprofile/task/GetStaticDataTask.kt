/*
 * Fetches the document-upload configuration data with a GET request and delivers the parsed
 * StaticDataUploadDocResponse to the listener. The superclass gets the method, ACTION path and a
 * null body, and then init sets the base URL and a contentId header.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse

/**
 * Task to get static data  ( document codes ,Document type , propCategory )
 *
 */
class GetStaticDataTask(listener: BaseVolleyResponseListener<StaticDataUploadDocResponse>) : BaseNetworkTask<StaticDataUploadDocResponse>(
    Request.Method.GET, ACTION, null, StaticDataUploadDocResponse::class.java, listener, true) {

    companion object {
        /**
         * This path is relative to the base URL set in init.
         */
        private val ACTION = "api/v1/document-upload/get-config-data"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        headers["contentId"] = "001"
        addHeaders(headers)
    }
}
