/*
 * Bridges Volley callbacks to the bus: each outcome becomes a DownloadCustomerProofResponse, built
 * from either the error or the JSON body, inside a DownloadCustomerProofEvent.
 */
package com.zalmevex.apblib.physicalproof.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.physicalproof.event.DownloadCustomerProofEvent
import com.zalmevex.apblib.physicalproof.response.DownloadCustomerProofResponse
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.VolleyError
import org.json.JSONObject

internal class DownloadCustomerProofTaskListener: BaseVolleyResponseListener<JSONObject> {

    override fun onErrorResponse(error: VolleyError) {
        LogUtils.errorLog(DownloadCustomerProofTask.LOG_TAG,error.message)
        BusProvider.getInstance().post(DownloadCustomerProofEvent(DownloadCustomerProofResponse(error)))
    }

    override fun onResponse(response: JSONObject) {
        // The success body is logged at error level, so the full reply shows in error logs.
        LogUtils.errorLog(DownloadCustomerProofTask.LOG_TAG,response.toString())
        BusProvider.getInstance().post(DownloadCustomerProofEvent(DownloadCustomerProofResponse(response)))
    }
}
