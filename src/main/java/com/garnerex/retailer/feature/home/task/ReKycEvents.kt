package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.ReRekycResponse

/**
 * Event produced on getting the rekyc response from server
 */
class ReKycEvents(reponse: ReRekycResponse) {
    /**
     * Posted by RetRekycTaskListener on both success and error.
     */
    var reponse: ReRekycResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(kycresponse: ReRekycResponse) {
        reponse = kycresponse
    }
}
