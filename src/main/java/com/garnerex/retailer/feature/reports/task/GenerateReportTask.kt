/*
 * Builds a GET request to the commission reports endpoint, picking the base URL by environment and
 * passing session, channel, date range and paging values through addHeaders when constructed.
 */
package com.garnerex.retailer.feature.reports.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto

class GenerateReportTask(
    category: String?,
    startDate: String?,
    endDate: String?,
    pageNo: Int,
    pageSize: Int,
    listener: BaseVolleyResponseListener<GenerateReportRespDto>
) : BaseNetworkTask<GenerateReportRespDto>(
    Request.Method.GET,
    ACTION,
    null,
    GenerateReportRespDto::class.java,
    listener,
    true
) {

    companion object {
        private const val ACTION: String = "/commissions/v1/commissionsReports"
    }

    init {
        // Production uses the main base URL; any other environment uses the DMT base URL.
        if (APBLibApp.isProduction())
            setBaseURL(APBLibApp.getBaseUrl())
        else
            setBaseURL(APBLibApp.getBaseUrlDMT())

        val param = HashMap<String, String>()
        param.put("contentId", Util.sessionId())
        param.put("channel", "RAPP")
        param.put("fromDate", startDate.toString());
        param.put("toDate", endDate.toString());
        param.put("parentCategory", "")
        // Paging numbers are sent as decimal text, e.g. pageNo 2 and pageSize 20 become "2" and
        // "20".
        param.put("pageNo", pageNo.toString())
        param.put("pageSize", pageSize.toString())
        addHeaders(param)
    }
}
