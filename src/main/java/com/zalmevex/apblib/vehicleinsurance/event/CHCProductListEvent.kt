/*
 * Wraps a CHCProductListResponse so it can travel on the Otto bus to a subscriber.
 */
package com.zalmevex.apblib.vehicleinsurance.event

import com.zalmevex.apblib.vehicleinsurance.response.CHCProductListResponse

class CHCProductListEvent(var chcPayHubResponse: CHCProductListResponse)
