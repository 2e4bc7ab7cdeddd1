package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.ReRekycInitResponse

/**
 * Event produced on getting the response of appstate from server
 */
class ReKycAppStateEvents(reponse: ReRekycInitResponse) {
    /**
     * Posted by AppStateTask for both success and error responses.
     */
    var reponse: ReRekycInitResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(kycresponse: ReRekycInitResponse) {
        reponse = kycresponse
    }
}
