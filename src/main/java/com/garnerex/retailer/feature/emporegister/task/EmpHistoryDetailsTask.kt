/*
 * Defines a GET task with no body that fetches one employer's details from the salary employer
 * service and reads the reply as EmpHistoryResult.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResult
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class EmpHistoryDetailsTask(empId: String, listener: BaseVolleyResponseListener<EmpHistoryResult>) :
    BaseNetworkTask<EmpHistoryResult>(Request.Method.GET,
        "$ACTION$empId",
        null,
        EmpHistoryResult::class.java,
        listener,
        true) {

    init {
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * empId is joined by string template: "E42" gives "/employer/v1/fetch/E42", with the
         * leading slash kept.
         */
        private const val ACTION = "/employer/v1/fetch/"
    }
}
