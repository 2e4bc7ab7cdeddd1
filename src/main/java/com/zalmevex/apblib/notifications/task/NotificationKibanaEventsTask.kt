package com.zalmevex.apblib.notifications.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.notifications.model.NotificationKibanaEventReqDTO
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

/**
 * Posts a notification analytics event; the response body is parsed as CommonResponseDTO and the
 * result goes to the listener.
 */
class NotificationKibanaEventsTask(
    payload: NotificationKibanaEventReqDTO,
    listener: BaseVolleyResponseListener<CommonResponseDTO<*>>
) : BaseNetworkTask<CommonResponseDTO<*>>(
    Request.Method.POST,
    ACTION,
    payload,
    CommonResponseDTO::class.java,
    listener,false
) {
    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val header = HashMap<String, String>()
        // Both session headers carry the same value from Util.sessionId(), read once when the task
        // is built.
        header["contentId"] = Util.sessionId()
        header["feSessionId"] = Util.sessionId()
        header["channel"] = "RAPP"
        addHeaders(header)
    }

    companion object {
        /**
         * The action path is read from APBLibApp once, when the companion object is first loaded,
         * and is not re-read per task.
         */
        private var ACTION = APBLibApp.getActionSaveBannerUrl()
    }
}
