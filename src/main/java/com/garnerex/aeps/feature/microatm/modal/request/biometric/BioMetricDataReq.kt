/*
 * Gson serializes this request under JSON keys that match each property name, including the
 * PidBlock and Scope values.
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and has no default, so all seven must be supplied.
 */
data class BioMetricDataReq(

    @SerializedName("serviceId") val serviceId: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("clientSecret") val clientSecret: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("pidBlock") val pidBlock: PidBlock,
    @SerializedName("scope") val scope: Scope
)
