/*
 * Builds a GET request for a designation list whose path ends with the caller's input. The base
 * class gets the method, path, no body, the DTO class to parse into and the listener. The init
 * block then adds the channel and msisdn headers and chooses the base URL.
 */
package com.garnerex.retailer.feature.bcagent.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.android.volley.Request
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

import java.util.HashMap

/**
 * input is appended right after the trailing slash of ACTION, so an input of "X" requests
 * ".../designation/X" with no encoding applied here.
 */
class BCAjentDesignationTask(val input:String, listener: BaseVolleyResponseListener<BCAjentDesignationDTO>) :
    BaseNetworkTask<BCAjentDesignationDTO>(Request.Method.GET, ACTION+input, null, BCAjentDesignationDTO::class.java, listener) {

    companion object
    {
        private const val ACTION ="api/v1/visitregister/retailers/bcagent/designation/"
    }

    init {

        val headers = HashMap<String, String>()

        headers["Channel"] = "RAPP"
        headers["msisdn"] = APBSharedPrefrenceUtil.getString("mobileNo", null)
        addHeaders(headers)

        // Production builds take the library's configured base URL, and every other build uses a
        // fixed staging host.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL("https://staging.bank.example/ret150/")
        }

    }
}
