/*
 * Wraps the consent list sent under the JSON key consents.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

data class RequestPostConsent(
    @SerializedName("consents")
    val consent: ArrayList<Consent>
)
