/*
 * Builds a POST to INITIATE_SOA_TASK that carries the request model. The reply is parsed into
 * InitiateSoaRespDto and passed to the listener. The base URL is then set to the one SoaTaskUrl
 * picks for this build.
 */
package com.garnerex.retailer.feature.soa.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.garnerex.retailer.feature.soa.model.InitiateSoaReqModel
import com.garnerex.retailer.feature.soa.model.InitiateSoaRespDto

/**
 * POST: asks the server to prepare the statement of account for a date range.
 */
class InitiateSoaTask(
    payload: InitiateSoaReqModel,
    listener: BaseVolleyResponseListener<InitiateSoaRespDto>
) : BaseNetworkTask<InitiateSoaRespDto>(
    Request.Method.POST, SoaConstants.INITIATE_SOA_TASK, payload, InitiateSoaRespDto::class.java, listener
) {
    /**
     * Runs after the BaseNetworkTask constructor, so this URL is applied once the base setup has
     * finished.
     */
    init {
        setBaseURL(SoaTaskUrl.baseUrl())
    }
}
