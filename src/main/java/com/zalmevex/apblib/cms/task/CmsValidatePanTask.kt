/*
 * Posts a JSON body to the CMS merchant validation endpoint with errorLabel as the fieldLabel
 * header, decoding the reply as DenominationResponseDTO.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.DenominationResponseDTO
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.android.volley.Request
import com.google.gson.JsonObject
import java.util.HashMap

class CmsValidatePanTask(url: String, data: JsonObject, errorLabel: String) : BaseNetworkRxTask<DenominationResponseDTO>(
    Request.Method.POST, "",
    data, DenominationResponseDTO::class.java, true
) {
    init {
        val headers = HashMap<String, String>()
        headers["fieldLabel"] = errorLabel
        addHeaders(headers)
        setURL(APBLibApp.getCmsUrl() + "v3/cms/merchant/validation")
    }
}
