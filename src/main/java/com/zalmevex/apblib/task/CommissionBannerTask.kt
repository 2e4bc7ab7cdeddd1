/*
 * Sends a commission banner request by POSTing the DTO through BaseNetworkTask, and the reply is
 * parsed as a CommonResponseDTO of any content type. The URL is the app's base URL plus an action
 * path read from APBLibApp. The init block then adds session and channel headers to the task.
 */
package com.zalmevex.apblib.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.CommissionBannerRequestDTO
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class CommissionBannerTask(
    payload: CommissionBannerRequestDTO,
    listener: BaseVolleyResponseListener<CommonResponseDTO<*>>
) : BaseNetworkTask<CommonResponseDTO<*>>(
    Request.Method.POST,
    ACTION, payload, CommonResponseDTO::class.java, listener,false
) {
    init {
        setBaseURL(APBLibApp.getBaseUrl())

        val reqHeaderDTO = HashMap<String, String>()

        // Util.sessionId() is called once for each header, so contentId and feSessionId each get
        // their own call result.
        reqHeaderDTO["contentId"] = Util.sessionId()
        reqHeaderDTO["feSessionId"] = Util.sessionId()

        var channelName: String = "RAPP"

        reqHeaderDTO["channel"] = channelName
        addHeaders(reqHeaderDTO)
    }


    companion object {
        /**
         * This is read once, when the companion is first initialized, so tasks created later do
         * not see a change to the app's banner action.
         */
        private var ACTION = APBLibApp.getActionSaveBannerUrl()
    }
}
