/*
 * Defines a POST task that sends a SaveAccountRequest body to the salary employer service and
 * hands the reply, parsed as AddAccountResponse, to the given listener.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.AddAccountResponse
import com.garnerex.retailer.feature.emporegister.model.SaveAccountRequest
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class AddAccountTask(
    val input: SaveAccountRequest,
    listener: BaseVolleyResponseListener<AddAccountResponse>
) : BaseNetworkTask<AddAccountResponse>(
    Request.Method.POST, ACTION, input, AddAccountResponse::class.java, listener, true
) {

    init {
        // Runs after the superclass constructor has already received ACTION, and points the task
        // at the salary employer base URL.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        private const val ACTION = "employer/v1/save/account"
    }
}
