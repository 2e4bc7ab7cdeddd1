/*
 * Request body whose two string fields serialize to the JSON keys queryType and queryValue.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.annotations.SerializedName

data class CustomerLoginRequest(
    @SerializedName("queryType")
    val queryType: String,
    @SerializedName("queryValue")
    val queryValue: String
)
