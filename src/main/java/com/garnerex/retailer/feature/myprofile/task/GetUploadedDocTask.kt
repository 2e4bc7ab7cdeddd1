/*
 * Fetches the already uploaded documents with a GET request and delivers the parsed
 * UploadedDocResponse to the listener. It is built like GetStaticDataTask: a null body, then the
 * base URL and a contentId header set in init.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse

/**
 * Task to get the already uploaded documents
 *
 */
class GetUploadedDocTask (listener: BaseVolleyResponseListener<UploadedDocResponse>) : BaseNetworkTask<UploadedDocResponse>(
    Request.Method.GET, ACTION, null, UploadedDocResponse::class.java, listener,true) {

    companion object {
        /**
         * This path is relative to the base URL set in init.
         */
        private val ACTION = "api/v1/document-upload/get-documents"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        headers["contentId"] = "001"
        addHeaders(headers)
    }
}
