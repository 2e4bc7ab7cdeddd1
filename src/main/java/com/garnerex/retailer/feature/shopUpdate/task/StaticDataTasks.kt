/*
 * Fetches static contents with a GET that carries no payload and delivers them to the listener as
 * StaticDataResponse. On construction it points the task at the library's base URL and attaches a
 * contentId header.
 */
package com.garnerex.retailer.feature.shopUpdate.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.shopUpdate.modal.StaticDataResponse

class StaticDataTasks(
    listener: BaseVolleyResponseListener<StaticDataResponse>
) :
    BaseNetworkTask<StaticDataResponse>(
        Request.Method.GET,
        ACTION,
        null,
        StaticDataResponse::class.java,
        listener,
        true
    ){
    companion object {
        /**
         * Endpoint path given to the base task as its action; the host is set in init.
         */
        private const val ACTION = "rekyc/getstatic-contents"
    }
    init {
        setBaseURL(APBLibApp.getBaseUrl())

        // Util.sessionId() is read once here, so a task built before the session changes keeps
        // sending the earlier value.
        val headerParams: HashMap<String, String> = HashMap()
        headerParams["contentId"] = Util.sessionId()
        addHeaders(headerParams)
    }

}
