/*
 * Submits a map of field values as a JSON POST and publishes the server's reply on the event bus
 * as a Form. callWithNetwork serializes data with Gson, builds the URL and enqueues a
 * single-attempt request. mListener turns the reply into a Form marked not submitted with type
 * "form", or turns the VolleyError into an error Form, and posts the result.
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
import com.google.gson.Gson
import org.json.JSONObject

class PostFormDataTask(private val url: String, private val data: HashMap<String, String>, private val contextPath: String?) : BaseNetworkCallable<Void>() {
    private val mListener = object : BaseVolleyResponseListener<JSONObject> {
        override fun onErrorResponse(error: VolleyError) {
            LogUtils.errorLog(LOG_TAG, error.toString())
            BusProvider.getInstance().post(Form(error))
        }

        override fun onResponse(json: JSONObject) {
            LogUtils.errorLog(LOG_TAG, json.toString())
            val form = Form(json)
            // The reply receives the same flags that FetchFormDataTask sets on a fetched form.
            form.submitted = false
            form.type = "form"
            BusProvider.getInstance().post(form)
        }
    }

    private fun getUrl(): String {
        // The CMS URL is read on every call here, not cached in a companion object as the fetch
        // tasks do.
        return APBLibApp.getCmsUrl() + contextPath + url
    }

    override fun handleException(error: VolleyError) {
        // Exceptions from the base class reach subscribers as an error Form, the same as a failed
        // POST.
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        // A HashMap serializes to a flat JSON object: an entry name → A gives {"name":"A"}.
        val json = gson.toJson(data)
        // The serialized JSON string is passed as the request body.
        val request = APBRequest2(Request.Method.POST, getUrl(), json, mListener, mListener, APBLibApp.context)
        // 120000 ms timeout with no retry, so the POST is sent to the server only once.
        request.retryPolicy = DefaultRetryPolicy(120000, 0, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        // The Form from the reply is delivered later on the bus, not returned.
        return null
    }

    companion object {
        private const val LOG_TAG = "PostFormDataTask"
    }
}
