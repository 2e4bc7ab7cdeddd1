/*
 * Posts a CmsTransactionDTO to the CMS transaction history endpoint and decodes the reply as
 * CMSPhTransHistoryDTO.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CmsTransactionDTO
import com.zalmevex.apblib.dto.CMSPhTransHistoryDTO
import com.zalmevex.apblib.task.BaseNetworkRxTask
import com.android.volley.Request

class CMSTransHistoryTask(data: CmsTransactionDTO) : BaseNetworkRxTask<CMSPhTransHistoryDTO>(
    Request.Method.POST, "", data, CMSPhTransHistoryDTO::class.java, true) {

    init {
        // The superclass receives an empty URL, so the real endpoint is set here after
        // construction.
        setURL(APBLibApp.getCmsUrl() + "v3/cms/transactions/history")
    }
}
