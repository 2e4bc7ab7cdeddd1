/*
 * Wraps the list of filter options carried in a response body.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 8)
data class Filters(
    var responseObject: ArrayList<FilterTypes>,
)
