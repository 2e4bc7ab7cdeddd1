/*
 * Fetches rekyc notification details for the RET actor type and posts the reply as ReKycEvents.
 * Its listener is a separate RetRekycTaskListener instance, created with each task. The queued
 * request and handleException both feed that listener.
 */
package com.garnerex.retailer.feature.home.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class RetRekycTask : BaseNetworkCallable<Unit>() {


    private val LOG_TAG = RetRekycTask::class.java.name

    private val BASE_URL: String = APBLibApp.getRetRekycPopup()
    /**
     * The query string is fixed in the action, so the full URL needs no per-call input.
     */
    private val ACTION = "rekyc/notification/v2/actor-details?actorType=RET"
    private val URL = BASE_URL + ACTION

    private val mListener = RetRekycTaskListener()

    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Unit? {


        val request = APBRequest2(Request.Method.GET, URL, null, mListener, mListener, APBLibApp.getRetailerContext())
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)
        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }
}
