/*
 * Defines a GET task with no body that loads employer configuration from the salary employer
 * service and reads it as EmpTypeResponse.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.EmpTypeResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class EmpTypeTask(listener: BaseVolleyResponseListener<EmpTypeResponse>) :
    BaseNetworkTask<EmpTypeResponse>(Request.Method.GET, ACTION,
        null,
        EmpTypeResponse::class.java,
        listener,
        true) {

    init {
        // Set after the superclass constructor has stored ACTION.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * A fixed path with nothing appended, so every instance requests the same resource.
         */
        private const val ACTION = "employer/v1/config"
    }
}
