/*
 * Posts an UploadFinalDocRequest to save the uploaded document details and parses the reply into
 * UploadFinalDocDetailsResponse. In init it sets the base URL and adds the contentId header and a
 * customerhandlenumber header taken from shared preferences.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.dto.UploadFinalDocRequest
import com.garnerex.retailer.feature.myprofile.model.response.UploadFinalDocDetailsResponse

/**
 * Task to upload doc details to server
 *
 */
class UploadFinalDocDetailsTask (req: UploadFinalDocRequest, listener: BaseVolleyResponseListener<UploadFinalDocDetailsResponse>) : BaseNetworkTask<UploadFinalDocDetailsResponse>(
    Request.Method.POST, ACTION, req, UploadFinalDocDetailsResponse::class.java, listener,true) {

    companion object {
        private val ACTION = "api/v1/document-upload/save-document-upload"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        headers["contentId"] = "001"
        // The "mobileNo" preference is read when the task is built, so a value stored later does
        // not reach this instance, and if nothing is stored an empty string is sent.
        headers["customerhandlenumber"] = APBSharedPrefrenceUtil.getString("mobileNo","")
        addHeaders(headers)
    }
}
