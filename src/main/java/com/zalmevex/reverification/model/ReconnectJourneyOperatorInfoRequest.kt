/*
 * Pairs operator info with a reconnect journey request; both start null.
 */
package com.zalmevex.reverification.model

data class ReconnectJourneyOperatorInfoRequest (
    var operatorInfo: OperatorInfo? = null,
    var reconnectJourneyRequest: ReconnectJourneyRequest? = null
)
