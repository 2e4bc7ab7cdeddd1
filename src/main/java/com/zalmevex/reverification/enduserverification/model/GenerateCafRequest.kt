/*
 * Request for generating a CAF; Gson nests the circle code and KYC type under requestParams, with
 * keys matching the property names.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

data class GenerateCafRequest(
    @SerializedName("requestParams")
    val requestParams: RequestParams? = null
) {
    data class RequestParams(
        @SerializedName("custCircleCode")
        val custCircleCode: String? = null,
        @SerializedName("kycType")
        val kycType: String? = null
    )
}
