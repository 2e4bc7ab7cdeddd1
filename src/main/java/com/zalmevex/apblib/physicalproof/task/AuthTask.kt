/*
 * Sends one physical-proof validation POST through Volley: callWithNetwork serialises the request
 * DTO with Gson, wraps it with AuthTaskListener as both success and error listener, and enqueues
 * it. The result comes back only as an AuthEvent on the bus, never from the call itself.
 */
package com.zalmevex.apblib.physicalproof.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.physicalproof.data.AuthRequestDto
import com.zalmevex.apblib.physicalproof.network.AOCRequestWrapper
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson

class AuthTask(private val requestDTO: AuthRequestDto) : BaseNetworkCallable<Void>() {

    private var url: String
    private val mListener = AuthTaskListener()

    init {
        url = BASE_URL + ACTION
    }

    override fun callWithNetwork(): Void? {

        val gson = Gson()
        val jsonString = gson.toJson(requestDTO)

        val request = AOCRequestWrapper(Request.Method.POST, url, jsonString, mListener, mListener, APBLibApp.context)

        // Volley reads this as a 50000 ms timeout, one retry and backoff multiplier 1.0, so there
        // are up to two 50-second attempts.
        request.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

    /**
     * Failures reported here go through the same listener, so subscribers get an error AuthEvent
     * either way.
     */
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    companion object {

        internal val LOG_TAG = AuthTask::class.java.simpleName
        /**
         * Read once, when the companion object is first initialised.
         */
        private val BASE_URL = APBLibApp.getBaseAOCIP()
        private val ACTION = "co-sba/blue/api/v1/customerRequests/validatePhysicalProof"
    }

}
