/*
 * Posts a JSON body to the CMS fund transfer endpoint and decodes the reply as
 * CmsFundTransferResponseDto.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsFundTransferResponseDto
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.android.volley.Request
import com.google.gson.JsonObject

class CmsFundTransferTask(data: JsonObject) : BaseNetworkRxTask<CmsFundTransferResponseDto>(
    Request.Method.POST, "", data, CmsFundTransferResponseDto::class.java, true
) {
    init {
        setURL(APBLibApp.getCmsUrl() + "v3/cms/fundTransfer")
    }
}
