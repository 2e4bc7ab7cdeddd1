package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.FeatureControlResponse

/**
 * Event produced on getting the response of featurecontrol from server
 */
class FeatureControlEvents(reponse: FeatureControlResponse) {
    /**
     * Posted only for FlowDecision.NEWFEATURECONTROL, on both success and error.
     */
    var reponse: FeatureControlResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(featureResponse: FeatureControlResponse) {
        reponse = featureResponse
    }
}
