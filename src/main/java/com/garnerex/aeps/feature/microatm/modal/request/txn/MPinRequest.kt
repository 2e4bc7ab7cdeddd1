/*
 * Builds an MPIN request for a given user and scope.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils

/**
 * The client, service and timestamp defaults call MAtmUtils again for each new instance unless the
 * caller passes them.
 */
data class MPinRequest(
    val mpin: String,
    val clientId: String = MAtmUtils.getClientId(),
    val clientSecret: String = MAtmUtils.getClientSecret(),
    val serviceId: String = MAtmUtils.getServiceId(),
    val timestamp : String  = MAtmUtils.getDateAndTime(),
    val userId: String,
    val scope: MPinScope
)
