/*
 * Sends the ForgetmPinDTO as a POST body to reset the MPIN and parses the reply into
 * NewForgotMPinResponseDTO. It passes two false flags to BaseNetworkTask and adds no headers, and
 * init sets only the base URL.
 */
package com.garnerex.retailer.feature.myprofile.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO

class NewForgetMPinTask constructor(
    input: ForgetmPinDTO, listener: BaseVolleyResponseListener<NewForgotMPinResponseDTO>
) : BaseNetworkTask<NewForgotMPinResponseDTO>(
    Request.Method.POST, ACTION, input, NewForgotMPinResponseDTO::class.java, listener,false,false) {

    companion object {
        private val ACTION = "resetMpinRet.action"
    }
    init {
         setBaseURL(APBLibApp.getBaseUrl())
    }

}
