/*
 * Loads a form definition by id with a GET request and publishes it on the event bus as a Form.
 * callWithNetwork builds and enqueues the request. The response or error comes back through
 * mListener, which wraps it in a Form and posts it. Callers must therefore subscribe to Form
 * events rather than read a return value.
 */
package com.zalmevex.apblib.formbuilder.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.formbuilder.dto.Form
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import org.json.JSONObject

class FetchFormDataTask(private val formId: String?, private val contextPath: String?) : BaseNetworkCallable<Void>() {
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            // The full toString of the error is logged, not just its message.
            LogUtils.errorLog(LOG_TAG, error.toString())
            BusProvider.getInstance().post(Form(error))
        }

        override fun onResponse(json: JSONObject) {
            val form = Form(json)
            // A freshly fetched form is marked not submitted and given type "form" before any
            // subscriber sees it.
            form.submitted = false
            form.type = "form"

            BusProvider.getInstance().post(form)
        }
    }

    private fun getUrl(): String {
        // For contextPath "/app" and formId "42", this yields BASE_URL + "/app/forms/42".
        return BASE_URL + contextPath + "/forms/" + formId
    }

    override fun handleException(error: VolleyError) {
        // Exceptions from the base class go through the same listener, so subscribers get an error
        // Form in either case.
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val request = APBRequest2(Request.Method.GET, getUrl(), null, mListener, mListener, APBLibApp.context)
        // At most two attempts are made: 120 s, then 240 s, because a multiplier of 1.0 doubles
        // the timeout on retry.
        request.retryPolicy = DefaultRetryPolicy(120000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        // The Form arrives later on the bus; callWithNetwork only enqueues.
        return null
    }

    companion object {
        private const val LOG_TAG = "FetchFormDataTask"
        private val BASE_URL = APBLibApp.getCmsUrl()
    }
}
