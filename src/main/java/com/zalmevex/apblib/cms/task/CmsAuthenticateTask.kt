/*
 * Posts a JSON body to the CMS authenticate endpoint with a contentId header from
 * Util.sessionId(). The reply class CmsFundTransferResponseDto is passed through an unchecked cast
 * to Class<CommonResponseDTO<*>>.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.google.gson.JsonObject
import java.util.HashMap

class CmsAuthenticateTask(data: JsonObject?) : BaseNetworkRxTask<CommonResponseDTO<*>>(
    Request.Method.POST, "", data, CmsFundTransferResponseDto::class.java as Class<CommonResponseDTO<*>>, true) {
    init {
        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        addHeaders(headers)
        setURL(APBLibApp.getCmsUrl() + "v3/cms/authenticate")
    }
}
