package com.zalmevex.apblib.notifications.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.notifications.model.NotificationStatusUpdateRequestDTO
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

/**
 * Marks a notice as read on the server for the given notice id and category.
 */
class UpdateNotificationStatusTask(
    val input: NotificationStatusUpdateRequestDTO, listener: BaseVolleyResponseListener<CommonResponseDTO<*>>
) : BaseNetworkTask<CommonResponseDTO<*>>(
    Request.Method.POST,
    ACTION, input,
    CommonResponseDTO::class.java,
    listener,
    true
) {

    companion object {
        private const val ACTION = "v1/user/status/read"
    }

    /**
     * The base URL is set per instance, after the superclass constructor has run.
     */
    init {
        setBaseURL(APBLibApp.getBaseUrl())
    }
}
