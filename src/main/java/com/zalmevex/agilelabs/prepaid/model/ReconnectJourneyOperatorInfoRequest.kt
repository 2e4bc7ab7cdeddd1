/*
 * Bundles an OperatorInfo with a ReconnectJourneyRequest; both are mutable and start as null.
 */
package com.zalmevex.agilelabs.prepaid.model

data class ReconnectJourneyOperatorInfoRequest(
    var operatorInfo: OperatorInfo? = null,
    var reconnectJourneyRequest: ReconnectJourneyRequest? = null,
)
