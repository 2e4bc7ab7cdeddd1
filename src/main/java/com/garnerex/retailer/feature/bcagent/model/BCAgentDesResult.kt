/*
 * Holds an id-and-name pair parsed from the same JSON keys that BCAgentOrgResult uses.
 */
package com.garnerex.retailer.feature.bcagent.model

import com.google.gson.annotations.SerializedName

data class BCAgentDesResult(
    @SerializedName("organisationId")
    val id: String,
    @SerializedName("organisationName")
    val name: String

)
