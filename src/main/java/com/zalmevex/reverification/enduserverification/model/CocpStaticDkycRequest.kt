/*
 * Pairs shared request data with an msisdn and a customer circle code.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.SerializedName

data class CocpStaticDkycRequest(
    val genericReqResData: GenericReqResData? = null,
    val requestParams: RequestParams? = null
) {
    data class RequestParams(
        val msisdn: String? = null,
        @SerializedName("custCircleCafCode")
        val custCircleCode: String? = null
    )
}
