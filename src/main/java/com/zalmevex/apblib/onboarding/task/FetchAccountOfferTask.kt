/*
 * Builds the task that fetches the retailer traveller pack add-on offers and hands an
 * AccountOfferResponseDto to the listener. It has no path parameters. The fixed URL goes to the
 * base class and is set again after the four session headers are added.
 */
package com.zalmevex.apblib.onboarding.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.dto.GenericRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto
import com.zalmevex.apblib.onboarding.dto.CustomerProfile
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class FetchAccountOfferTask(
    requestPayload: GenericRequestDTO,
    listener: BaseVolleyResponseListener<AccountOfferResponseDto>
) :
    BaseNetworkTask<AccountOfferResponseDto>(
        0,
        URL,
        requestPayload,
        AccountOfferResponseDto::class.java,
        listener,
        true
    ) {
    companion object {
        const val METHOD = 0
        /**
         * Built from the base IP once, when the companion is first initialised.
         */
        var URL : String = APBLibApp.getBaseIP() + "api/v1/content/addons/retailerTravellerPack.offers"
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
