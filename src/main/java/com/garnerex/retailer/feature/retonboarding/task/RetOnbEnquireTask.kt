/*
 * Enquires the current retailer's onboarding details with a bodiless GET and returns
 * RetOnbEnquireRespDto to the listener. Unlike the other tasks, it takes its feSessionId and
 * retailerId headers from the shared FragmentBaseRetOnboard.mRetailerOnBoardBlock, so that block
 * must already hold the session id and customer number when the task is built.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentBaseRetOnboard
import com.garnerex.retailer.feature.retonboarding.model.RetOnbEnquireRespDto

import java.util.HashMap

/**
 * @implNote URL: GET api/v1/retailers/enquire
 * @description This task enquires the onboarding details of the current retailer
 */
class RetOnbEnquireTask(listener: BaseVolleyResponseListener<RetOnbEnquireRespDto>) : BaseNetworkTask<RetOnbEnquireRespDto>(
    Request.Method.GET, ACTION, null, RetOnbEnquireRespDto::class.java, listener) {

    companion object {
        private const val ACTION = "api/v1/retailers/enquire"
        private val SIT_BASE_URL = APBLibApp.getBase150()
    }

    init {
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl())
        } else {
            setBaseURL(SIT_BASE_URL)
        }
        val headers = HashMap<String, String>()
        headers["contentId"] = Util.sessionId()
        // The values are placed in the header map at construction, so later reassignment of the
        // shared block's fields does not reach this request.
        headers["feSessionId"] = FragmentBaseRetOnboard.mRetailerOnBoardBlock.feSessionId
        headers["retailerId"] = FragmentBaseRetOnboard.mRetailerOnBoardBlock.custMsisdn
        addHeaders(headers)
    }
}
