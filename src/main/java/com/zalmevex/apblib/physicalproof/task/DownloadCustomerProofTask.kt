/*
 * Posts a customer-proof download request. The URL is fixed at construction, the DTO becomes the
 * JSON body, and DownloadCustomerProofTaskListener receives both outcomes. The reply reaches
 * subscribers as a DownloadCustomerProofEvent on the bus, and callWithNetwork always returns null.
 */
package com.zalmevex.apblib.physicalproof.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.physicalproof.data.DownloadCustomerProofRequestDto
import com.zalmevex.apblib.physicalproof.network.AOCRequestWrapper
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson

class DownloadCustomerProofTask(private val requestDTO: DownloadCustomerProofRequestDto) : BaseNetworkCallable<Void>() {

    private var url: String
    private val mListener = DownloadCustomerProofTaskListener()

    init {
        url = BASE_URL + ACTION
    }

    override fun callWithNetwork(): Void? {

        val gson = Gson()
        val jsonString = gson.toJson(requestDTO)

        val customRequest = AOCRequestWrapper(Request.Method.POST, url, jsonString, mListener, mListener, APBLibApp.context)

        // With a 50000 ms timeout, one retry and multiplier 1.0, a silent server costs up to about
        // 100 seconds.
        customRequest.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(customRequest)

        return null
    }

    override fun handleException(error: VolleyError) {

        // This routes errors into the listener path, so subscribers need not tell failure sources
        // apart.
        mListener.onErrorResponse(error)

    }

    companion object {

        internal val LOG_TAG = DownloadCustomerProofTask::class.java.simpleName
        /**
         * The value is captured once, when the companion object is first used.
         */
        private val BASE_URL = APBLibApp.getBaseAOCIP()
        private val ACTION = "co-sba/blue/api/v1/customerRequests/customerHandleNumber/aoc"
    }
}
