/*
 * Configures a POST task that sends the add-device payload to the verify action, parses the reply
 * as VerifyAddDeviceResponseDTO and reports it to the given listener.
 */
package com.garnerex.retailer.feature.adddevice.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.adddevice.dto.AddDeviceRequestDTO
import com.garnerex.retailer.feature.adddevice.dto.VerifyAddDeviceResponseDTO
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class VerifyAddDeviceQRTask(
    payload: AddDeviceRequestDTO,
    listener: BaseVolleyResponseListener<VerifyAddDeviceResponseDTO>
) : BaseNetworkTask<VerifyAddDeviceResponseDTO>(
    Request.Method.POST,
    ACTION,
    payload,
    VerifyAddDeviceResponseDTO::class.java,
    listener, true) {

    /**
     * The base URL and headers are set during construction, so they are already in place when the
     * repository calls request(). The session id is read once, at the moment the task is built.
     */
    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["channel"] = "RAPP"
        headers["feSessionId"] = Util.sessionId()
        headers["ver"] = Constants.DEFAULT_VERSION
        addHeaders(headers)
    }

    companion object {
        private const val ACTION = "verifyQRString.action"
    }
}
