/*
 * Turns AuthTask's Volley outcomes into AuthEvent posts on the shared bus, wrapping either the
 * VolleyError or the JSON body in an AuthResponse.
 */
package com.zalmevex.apblib.physicalproof.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.physicalproof.event.AuthEvent
import com.zalmevex.apblib.physicalproof.response.AuthResponse
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.VolleyError
import org.json.JSONObject

internal class AuthTaskListener : BaseVolleyResponseListener<JSONObject> {

    override fun onErrorResponse(error: VolleyError) {
        LogUtils.errorLog(AuthTask.LOG_TAG, error.message)
        BusProvider.getInstance().post(AuthEvent(AuthResponse(error)))
    }

    override fun onResponse(response: JSONObject) {
        // Successful bodies are logged through errorLog too, under AuthTask's tag.
        LogUtils.errorLog(AuthTask.LOG_TAG, response.toString())
        BusProvider.getInstance().post(AuthEvent(AuthResponse(response)))
    }
}
