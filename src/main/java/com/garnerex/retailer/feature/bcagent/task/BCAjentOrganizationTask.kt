/*
 * Builds a parameterless GET request for the organisation list, parsed into BCAjentOrganizationDTO
 * and delivered to the listener. At construction it attaches the channel and msisdn headers and
 * chooses the base URL by build type, so the task is ready to send once it exists.
 */
package com.garnerex.retailer.feature.bcagent.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.android.volley.Request
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

class BCAjentOrganizationTask(listener: BaseVolleyResponseListener<BCAjentOrganizationDTO>) :
    BaseNetworkTask<BCAjentOrganizationDTO>(Request.Method.GET, ACTION, null, BCAjentOrganizationDTO::class.java, listener) {

    companion object
    {
        private const val ACTION ="api/v1/visitregister/retailers/organisation"
    }

    init {

        val headers = HashMap<String, String>()

        headers["Channel"] = "RAPP"
        // The msisdn value is read from the stored "mobileNo" preference, with null passed as the
        // fallback when it was never saved.
        headers["msisdn"] = APBSharedPrefrenceUtil.getString("mobileNo", null)
        addHeaders(headers)

        // Only production uses the library base URL; other builds go to the staging host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL("https://staging.bank.example/ret150/")
        }

    }
}
