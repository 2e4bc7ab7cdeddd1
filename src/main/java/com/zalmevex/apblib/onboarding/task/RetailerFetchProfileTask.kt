/*
 * Builds the task that sends a retailer search request and hands a RetailerProfileResponseDto to
 * the listener. Unlike the other onboarding tasks, it keeps its URL in a val. It passes 1 to the
 * base class, which matches METHOD.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.GenericRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.dto.RetailerProfileResponseDto
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class RetailerFetchProfileTask(requestPayload: GenericRequestDTO, listener: BaseVolleyResponseListener<RetailerProfileResponseDto>) :
    BaseNetworkTask<RetailerProfileResponseDto>(
        1,
        URL,
        requestPayload,
        RetailerProfileResponseDto::class.java,
        listener,
        true
    ) {
    companion object {
        const val METHOD = 1
        val URL : String = APBLibApp.getBaseIP() + "api/v1/sba/retailers/searchRequest"
    }

    /**
     * Adds the same four headers as the other onboarding tasks, including the profile session id,
     * and then sets the fixed URL.
     */
    init {
        super.addHeaders(
            hashMapOf(
                "User-Agent" to Util.getUserAgentString(),
                "ContentId" to Util.sessionId(),
                "Channel" to "RAPP",
                "sessionId" to CustomerProfile.sessionId,
            )
        )
        super.setURL(URL)
    }
}
