/*
 * Defines a POST task that sends a SaveEmpRequest to the salary employer service and reads the
 * reply as SaveEmpResponse, the type the save-employer listener wraps.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.SaveEmpRequest
import com.garnerex.retailer.feature.emporegister.model.SaveEmpResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class EmpRegistrationTask(
    val input: SaveEmpRequest,
    listener: BaseVolleyResponseListener<SaveEmpResponse>
) : BaseNetworkTask<SaveEmpResponse>(
    Request.Method.POST, ACTION, input, SaveEmpResponse::class.java, listener, true
) {

    init {
        // Runs after the base constructor, so every request goes to the salary employer base URL.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * This is the v2 save path, while the account and fetch tasks use v1 paths.
         */
        private const val ACTION = "employer/v2/save"
    }
}
