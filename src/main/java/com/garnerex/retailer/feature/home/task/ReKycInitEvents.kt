package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.ReRekycInitResponse

/**
 * Event produced on getting the response of rekyc initialization from server
 */
class ReKycInitEvents(reponse: ReRekycInitResponse) {
    /**
     * Posted by RetRekycInitTask for both success and error outcomes.
     */
    var reponse: ReRekycInitResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(kycresponse: ReRekycInitResponse) {
        reponse = kycresponse
    }
}
