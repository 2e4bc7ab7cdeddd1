/*
 * Wraps a CHCStatusResponse so it can travel on the Otto bus to a subscriber.
 */
package com.zalmevex.apblib.vehicleinsurance.event

import com.zalmevex.apblib.vehicleinsurance.response.CHCStatusResponse

class CHCStatusEvent(var chcStatusResponse: CHCStatusResponse)
