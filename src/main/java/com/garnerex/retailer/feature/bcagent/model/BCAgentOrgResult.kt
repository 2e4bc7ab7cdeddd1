package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

/**
 * Holds an organisation's id and name, parsed from organisationId and organisationName.
 */
data class BCAgentOrgResult(
    @SerializedName("organisationId")
    val id: String,
    @SerializedName("organisationName")
    val name: String
)
