/*
 * Defines a GET task with no body that fetches one employer's account from the salary employer
 * service, with the employer id built into the path.
 */
package com.garnerex.retailer.feature.emporegister.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.emporegister.model.AddAccountResponse
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class EmpGetAccountTask(
    val empId: String,
    listener: BaseVolleyResponseListener<AddAccountResponse>
) : BaseNetworkTask<AddAccountResponse>(
    Request.Method.GET, ACTION + empId, null, AddAccountResponse::class.java, listener, true
) {

    init {
        // Set after the superclass has received the already-joined path.
        setBaseURL(APBLibApp.getSalaryEmployerBaseURL())
    }

    companion object {
        /**
         * The trailing slash lets empId be appended as is, without encoding: empId "E42" gives
         * "employer/v1/fetch/account/E42".
         */
        private const val ACTION = "employer/v1/fetch/account/"
    }
}
