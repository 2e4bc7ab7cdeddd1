/*
 * Holds a FeatureControlResponse that is set at construction. setResponse replaces it, which is
 * the same as assigning reponse directly.
 */
package com.garnerex.retailer.feature.home.model

class MyProfileFeatureControlEvents(featureResponse: FeatureControlResponse) {
    var reponse: com.garnerex.retailer.feature.home.model.FeatureControlResponse

    init {
        reponse = featureResponse
    }

    fun setResponse(featureResponse: com.garnerex.retailer.feature.home.model.FeatureControlResponse) {
        reponse = featureResponse
    }
}
