package com.zalmevex.apblib.notifications.task

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.notifications.model.NotificationUnReadCountDTO
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

/**
 * Unlike the other notification tasks, this one sets no base URL in an init block and sends a GET
 * with no body.
 */
class NotificationUnReadCountTask(
    listener: BaseVolleyResponseListener<NotificationUnReadCountDTO>
) : BaseNetworkTask<NotificationUnReadCountDTO>(
    Request.Method.GET, ACTION, null, NotificationUnReadCountDTO::class.java, listener, false
) {
    companion object {
        const val ACTION = "v1/user/unread-count"
    }
}
