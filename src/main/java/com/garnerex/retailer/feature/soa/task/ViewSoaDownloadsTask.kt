package com.garnerex.retailer.feature.soa.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.garnerex.retailer.feature.soa.model.ViewSoaResponseDto

/**
 * GET: the retailer's statement requests with their status.
 */
class ViewSoaDownloadsTask(
    listener: BaseVolleyResponseListener<ViewSoaResponseDto>
) : BaseNetworkTask<ViewSoaResponseDto>(
    Request.Method.GET, SoaConstants.VIEW_SOA_DOWNLOADS_TASK, null, ViewSoaResponseDto::class.java, listener
) {
    init {
        setBaseURL(SoaTaskUrl.baseUrl())
    }
}

/**
 * Production uses the library base URL; other builds use getBase150, as the retailer tasks do.
 */
internal object SoaTaskUrl {
    fun baseUrl(): String =
        if (APBLibApp.isProduction()) APBLibApp.getBaseUrl() else APBLibApp.getBase150()
}
