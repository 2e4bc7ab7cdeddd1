/*
 * Builds the task that saves a customer who has no Aadhaar, using a SubmitOtherPOICustomerDetail
 * payload, and hands the reply to the listener as Meta. The init block adds the four session
 * headers and then sets the fixed URL. This is the same order as the other onboarding tasks that
 * have no path parameters.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail
import com.zalmevex.apblib.physicalproof.data.Meta
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class SaveOtherPOICustomerTask(requestDTO: SubmitOtherPOICustomerDetail, listener: BaseVolleyResponseListener<Meta>) :
    BaseNetworkTask<Meta>(
        1,
        URL,
        requestDTO,
        Meta::class.java,
        listener,
        true
    ) {
    companion object {
        const val METHOD = 1
        /**
         * Built from the base IP once, when the companion is first initialised.
         */
        var URL : String = APBLibApp.getBaseIP() + "api/v1/sba/customers/saveNonAadhaarCustomer"
    }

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
