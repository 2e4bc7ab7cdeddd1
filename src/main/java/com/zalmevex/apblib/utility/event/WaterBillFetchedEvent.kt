/*
 * Holds a FetchBillResponse in a reassignable property, with no other state or behaviour.
 */
package com.zalmevex.apblib.utility.event

import com.zalmevex.apblib.utility.response.FetchBillResponse

class WaterBillFetchedEvent(var response: FetchBillResponse)
