/*
 * Bundles a customer-accounts result and a segmented-offer result, each wrapped in BaseResponse,
 * with an overall status and message; every field is mutable and nullable.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountsResponse

data class CustomerAccountAndSegmentedOfferResponse(
    var customerAccountsResponse: BaseResponse<CustomerAccountsResponse>? = null,
    var segmentedOfferResponse: BaseResponse<SegmentedOfferData>? = null,
    var status: Int? = 0,
    var message: String? = null,
)
