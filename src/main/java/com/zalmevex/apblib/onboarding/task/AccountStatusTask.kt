/*
 * Builds the task that asks for a customer's account status and hands an
 * OnBoardAccountStatusResponse to the listener. The base class first receives the raw URL template
 * with {id} still in it. The init block then adds the session headers and replaces that URL with
 * one that holds the payload's id.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class AccountStatusTask(requestPayload: AccountStatusRequestDto, listener: BaseVolleyResponseListener<OnBoardAccountStatusResponse>) :
    BaseNetworkTask<OnBoardAccountStatusResponse>(
        0,
        URL,
        requestPayload,
        OnBoardAccountStatusResponse::class.java,
        listener,
        true
    ) {
    companion object {
        const val METHOD = 0
        /**
         * Set once, when the companion is first initialised, so the base IP is read at that
         * moment.
         */
        var URL : String = APBLibApp.getBaseIP() + "api/v1/sba/customers/{id}/accounts/status"
    }

    init {
        super.addHeaders(
            hashMapOf(
                "User-Agent"  to Util.getUserAgentString(),
                "ContentId" to Util.sessionId(),
                "Channel" to "RAPP",
                "sessionId" to CustomerProfile.sessionId ,
            )
        )
        // fills the customer id into the path template
        val url = requestPayload.id?.let { URL.replace("{id}", it) }.toString()
        // For id "123", this sets .../customers/123/accounts/status.
        super.setURL(url)

    }


}
