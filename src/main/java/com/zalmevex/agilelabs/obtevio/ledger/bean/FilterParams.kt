/*
 * Groups five optional, mutable strings: retailer msisdn, start and end date, query param and
 * parent transaction type id.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 8)
data class FilterParams(
    var retailerMsisdn: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var queryParam: String? = null,
    var parentTransactionTypeId: String? = null
)
