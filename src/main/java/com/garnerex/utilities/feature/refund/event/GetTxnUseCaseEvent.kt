/*
 * Carries a possibly null use-case response as an event; it stays reassignable.
 */
package com.garnerex.utilities.feature.refund.event

import com.garnerex.utilities.feature.refund.response.GetTxnUseCaseResponse

class GetTxnUseCaseEvent(
        response: GetTxnUseCaseResponse?
) {
    var response: GetTxnUseCaseResponse? = response
}
