package com.garnerex.retailer.feature.home.task

import com.garnerex.retailer.feature.home.model.FeatureControlResponse

/**
 * Event produced on getting the response of featurecontrol from server
 */
class APBHomeFeatureControlEvents(reponse: FeatureControlResponse) {
    /**
     * Holds either a success or an error response, since the task posts this event on both
     * outcomes.
     */
    var reponse: FeatureControlResponse

    init {
        this.reponse = reponse
    }

    fun setResponse(featureResponse: FeatureControlResponse) {
        reponse = featureResponse
    }
}
