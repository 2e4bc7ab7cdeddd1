/*
 * Issues a GET to a caller-given path under v3/cms, putting data into the URL and errorLabel into
 * the fieldLabel header.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsFetchResponseDto
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.android.volley.Request
import java.util.HashMap

class CmsFetchTask(url: String, data: String, errorLabel: String) : BaseNetworkRxTask<CmsFetchResponseDto>(
    Request.Method.GET, "", "", CmsFetchResponseDto::class.java, true
) {
    init {
        val headers = HashMap<String, String>()
        headers["fieldLabel"] = errorLabel
        addHeaders(headers)
        // Example: url "/item/{searchId}" with data "42" becomes base + "v3/cms/item/42"; every
        // occurrence of the placeholder is replaced.
        setURL((APBLibApp.getCmsUrl() + "v3/cms" + url).replace("{searchId}", data))
    }
}
