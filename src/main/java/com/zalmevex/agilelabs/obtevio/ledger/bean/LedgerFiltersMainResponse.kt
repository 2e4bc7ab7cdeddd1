/*
 * Response model built on BaseResponseVO, carrying the filter options in body plus a status object
 * and an HTTP status string.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

@StabilityInferred(parameters = 8)
class LedgerFiltersMainResponse : BaseResponseVO() {
    var body: Filters? = null
    var status: Status? = null
    var httpStatus: String? = null
}
