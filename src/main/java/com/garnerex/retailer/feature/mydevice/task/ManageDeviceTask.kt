/*
 * Builds the POST request for the trusted-device management action, sending the request DTO as
 * payload and expecting a ManageDeviceResponseDto through the given listener. The init block
 * points the request at the library's base URL and attaches headers for session, stored token, app
 * version and a stored device identifier.
 */
package com.garnerex.retailer.feature.mydevice.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.Util
import com.android.volley.Request
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceRequestDto
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceResponseDto
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import java.util.HashMap

class ManageDeviceTask(
    payload: ManageDeviceRequestDto,
    listener: BaseVolleyResponseListener<ManageDeviceResponseDto>
) : BaseNetworkTask<ManageDeviceResponseDto>(Request.Method.POST, ACTION, payload, ManageDeviceResponseDto::class.java, listener, true) {
    init {
        setBaseURL(APBLibApp.getBaseUrl())
        val reqHeaders: HashMap<String, String> = HashMap()
        reqHeaders["Content-Type"] = "application/json"
        reqHeaders["channel"] = "RAPP"
        val sessionId: String = Util.sessionId()
        reqHeaders["feSessionId"] = sessionId
        val token: String = APBSharedPrefrenceUtil.getToken()
        reqHeaders["x-access-token"] = token
        val version: String = DeviceUtils.getAPBVersionName()
        reqHeaders["appVersion"] = version
        // Read from the "imei" preference; when nothing is stored, the header is still sent with
        // an empty value.
        val uuid: String =
            APBSharedPrefrenceUtil.getString("imei", "")
        reqHeaders["UUID"] = uuid

        addHeaders(reqHeaders)
    }

    companion object {
        private const val ACTION = "manageTrustedDevices.action"
    }
}
