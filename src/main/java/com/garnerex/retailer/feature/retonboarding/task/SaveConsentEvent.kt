/*
 * Carries a SaveConsentResponse across the event bus; setResponse swaps in another response.
 */
package com.garnerex.retailer.feature.retonboarding.task

import com.garnerex.retailer.feature.retonboarding.model.SaveConsentResponse

class SaveConsentEvent(var reponse: SaveConsentResponse) {
	fun setResponse(kycresponse: SaveConsentResponse) {
		reponse = kycresponse
	}
}
