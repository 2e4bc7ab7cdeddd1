/*
 * Starts a transaction history request and reports the outcome, success or failure, on the shared
 * bus as a GetTxnHistoryEvent. Callers get results by subscribing to that event, not through a
 * return value.
 */
package com.garnerex.utilities.feature.refund.provider

import com.zalmevex.apblib.network.BaseNetworkProvider
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.android.volley.VolleyError
import com.garnerex.utilities.feature.refund.dto.GetTxnHistoryResponseDto
import com.garnerex.utilities.feature.refund.event.GetTxnHistoryEvent
import com.garnerex.utilities.feature.refund.response.GetTxnHistoryResponse
import com.garnerex.utilities.feature.refund.task.GetTxnHistoryTask

class GetTxnHistoryProvider : BaseNetworkProvider() {
    /**
     * Both callbacks wrap their input in a GetTxnHistoryResponse, so subscribers handle a single
     * event type for data and for Volley errors.
     */
    private fun getTxnHistoryResponseHandler(): BaseVolleyResponseListener<*> {
        return object : BaseVolleyResponseListener<GetTxnHistoryResponseDto> {
            override fun onErrorResponse(error: VolleyError) {
                BusProvider.getInstance()
                    .post(GetTxnHistoryEvent(GetTxnHistoryResponse(error)))
            }

            override fun onResponse(dto: GetTxnHistoryResponseDto?) {
                val response = GetTxnHistoryResponse(dto)
                BusProvider.getInstance().post(GetTxnHistoryEvent(response))
            }
        }
    }

    /**
     * Every argument, including the page number and the record count, is passed as a string; each
     * call builds a new task and a new listener.
     */
    fun getTxnHistory(
        fromDate: String, toDate: String, usecase: String, pageNumber: String,
        noOfRecords: String
    ) {
        val task = GetTxnHistoryTask(fromDate, toDate, usecase, pageNumber, noOfRecords, getTxnHistoryResponseHandler())
        task.request()
    }
}
