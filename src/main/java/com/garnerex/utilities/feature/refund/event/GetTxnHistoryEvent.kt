/*
 * Carries a possibly null history response as an event; it stays reassignable.
 */
package com.garnerex.utilities.feature.refund.event

import com.garnerex.utilities.feature.refund.response.GetTxnHistoryResponse

class GetTxnHistoryEvent(
        response: GetTxnHistoryResponse?
) {
    var response: GetTxnHistoryResponse? = response
}
