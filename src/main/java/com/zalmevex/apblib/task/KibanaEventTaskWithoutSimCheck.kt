/*
 * Builds the same POST as the commission banner task, with the same action path, request DTO,
 * response type, and session and channel headers. The only difference is a second trailing false
 * passed to BaseNetworkTask, which decides what that flag does.
 */
package com.zalmevex.apblib.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommissionBannerRequestDTO
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class KibanaEventTaskWithoutSimCheck(
    payload: CommissionBannerRequestDTO,
    listener: BaseVolleyResponseListener<CommonResponseDTO<*>>
) : BaseNetworkTask<CommonResponseDTO<*>>(
    Request.Method.POST, ACTION, payload, CommonResponseDTO::class.java, listener, false,false ) {
    init {
        setBaseURL(APBLibApp.getBaseUrl())

        val reqHeaderDTO = HashMap<String, String>()

        // contentId and feSessionId each get their own Util.sessionId() call.
        reqHeaderDTO["contentId"] = Util.sessionId()
        reqHeaderDTO["feSessionId"] = Util.sessionId()

        var channelName: String = "RAPP"

        reqHeaderDTO["channel"] = channelName
        addHeaders(reqHeaderDTO)
    }
    companion object {
        /**
         * This is read once, at companion initialization, and shared by every instance.
         */
        private var ACTION = APBLibApp.getActionSaveBannerUrl()
    }
}
