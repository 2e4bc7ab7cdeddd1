/*
 * Uploads one file as a multipart request and delivers the parsed UploadFileResponse to the
 * listener. The file goes in the "file" part, and init adds the actorType and contentId headers
 * and a 60000 timeout.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartNetworkTask
import com.garnerex.retailer.feature.myprofile.model.response.UploadFileResponse

import java.io.File

/**
 * Task to upload doc
 *
 */
class UploadFileDocTask(
    file: File,    listener: BaseVolleyResponseListener<UploadFileResponse>
    ) : BaseMultiPartNetworkTask(
        BASE_URL, ACTION, UploadFileResponse::class.java, listener) {

    companion object {
        private val ACTION = "api/v1/dms/file-upload?actorType=RET"
        private val LOG_TAG = "UploadDocTask"
        /**
         * This is read once, when the companion object is initialized, so every instance uses that
         * base URL rather than one read at construction.
         */
        private  var BASE_URL = APBLibApp.getBaseUrl()
    }

    init {
        addPart("file", file)
        val headers = HashMap<String, String>()
        headers["actorType"] = "RET"
        headers["contentId"] = "001"
        addHeaders(headers)
        setTimeOut(60000)
    }
}
