/*
 * Network task that fetches cash denial options from the CMS base URL, decoded as
 * CmsCashDenialDTO, with an empty body.
 */
package com.zalmevex.apblib.cms.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.cms.dto.CashDenialDTO.CmsCashDenialDTO
import com.zalmevex.apblib.task.BaseNetworkRxTask

class CMSCashDenialReasonsTask : BaseNetworkRxTask<CmsCashDenialDTO>(
    0, "",
    "", CmsCashDenialDTO::class.java, true
) {
    init {
        setURL(APBLibApp.getCmsUrl() + "v3/cms/cashDenial/getCashDenialOption")
    }
}
