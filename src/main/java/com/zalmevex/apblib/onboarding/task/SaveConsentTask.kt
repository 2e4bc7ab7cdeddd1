/*
 * Builds the task that saves a customer's consent of type rsa and hands an
 * OnBoardSaveConsentResponse to the listener. The base class first receives the URL template. The
 * init block then adds the session headers and puts the customer number in place of {id}.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SaveConsentTask(requestPayload: SaveConsentRequestDto, listener: BaseVolleyResponseListener<OnBoardSaveConsentResponse>) :
    BaseNetworkTask<OnBoardSaveConsentResponse>(
        1,
        URL,
        requestPayload,
        OnBoardSaveConsentResponse::class.java,
        listener,
        true
    ) {
    companion object {
        const val METHOD = 1
        /**
         * The query string is part of the template, and replace changes only the {id} placeholder,
         * so consentType=rsa is kept.
         */
        var URL : String = APBLibApp.getBaseIP() + "api/v1/sba/customers/consent/{id}?consentType=rsa"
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
        // fills the customer number into the path template
        val url = requestPayload.custMsisdn?.let { URL.replace("{id}", it) }.toString()
        // For custMsisdn "42", this sets .../customers/consent/42?consentType=rsa.
        super.setURL(url)

    }
}
