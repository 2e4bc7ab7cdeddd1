/*
 * Builds a GET request for the retailer transaction history and parses the reply into
 * GetTxnHistoryResponseDto. The constructor formats the date range, use case and paging values
 * into the query string through the companion's getActionUrl before the base class is built. The
 * init block then sets the base URL from APBLibApp, which the action path is joined to.
 */
package com.garnerex.utilities.feature.refund.task

import com.zalmevex.apblib.APBLibApp
import com.android.volley.Request.Method
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.utilities.feature.refund.dto.GetTxnHistoryResponseDto

class GetTxnHistoryTask(fromDate: String,
                        toDate: String,
                        usecase: String,
                        pageNumber: String,
                        noOfRecords: String,
                        listener: BaseVolleyResponseListener<*>?) :
        BaseNetworkTask<GetTxnHistoryResponseDto>(
            Method.GET,
            getActionUrl(fromDate, toDate, usecase, pageNumber, noOfRecords),
            null,
            GetTxnHistoryResponseDto::class.java, listener as BaseVolleyResponseListener<GetTxnHistoryResponseDto>?, false) {


    init {
        setBaseURL(APBLibApp.getBaseUrl())
    }

    companion object {

        private const val ACTION = "utl/frontend/retailer/txnHistory?fromDate=%s&toDate=%s&usecase=%s&pageNumber=%s&noOfRecords=%s"

        private fun getActionUrl(fromDate: String,
                                 toDate: String,
                                 usecase: String,
                                 pageNumber: String,
                                 noOfRecords: String): String {
            // Each %s is filled in this order: fromDate, toDate, usecase, pageNumber, noOfRecords.
            // The strings are inserted as given.
            return String.format(ACTION, fromDate, toDate, usecase, pageNumber, noOfRecords)
        }
    }

}
