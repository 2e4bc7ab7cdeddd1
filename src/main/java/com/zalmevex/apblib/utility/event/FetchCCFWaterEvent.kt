/*
 * Wraps one FetchCCFResponse in a single mutable property for passing along.
 */
package com.zalmevex.apblib.utility.event

import com.zalmevex.apblib.utility.response.FetchCCFResponse

class FetchCCFWaterEvent(var response: FetchCCFResponse)
