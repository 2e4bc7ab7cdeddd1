package com.zalmevex.apblib.notifications.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.notifications.model.NotificationListRequestDTO
import com.zalmevex.apblib.notifications.model.NotificationMainResponseDTO
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

/**
 * Fetches one page of notices; the request DTO carries the page offset chosen by the view model.
 */
class NotificationListTask(
    val input: NotificationListRequestDTO,
    listener: BaseVolleyResponseListener<NotificationMainResponseDTO>
) : BaseNetworkTask<NotificationMainResponseDTO>(
    Request.Method.POST,
    ACTION,
    input,
    NotificationMainResponseDTO::class.java,
    listener,
    true,
    true
) {

    companion object {
        private const val ACTION = "v1/user/notice/list"
    }

    init {
        setBaseURL(APBLibApp.getBaseUrl())
    }
}
