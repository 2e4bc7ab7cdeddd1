/*
 * Defines a GET task with no body and no parameters that fetches employer history from the salary
 * employer service as EmpHistoryResponse.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class EmpHistoryTask(listener: BaseVolleyResponseListener<EmpHistoryResponse>) :
    BaseNetworkTask<EmpHistoryResponse>(Request.Method.GET,
        ACTION,
        null,
        EmpHistoryResponse::class.java,
        listener,
        true) {

    init {
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * No id is appended here, unlike EmpHistoryDetailsTask, which adds one to a similar path.
         */
        private const val ACTION = "employer/v1/fetch"
    }
}
