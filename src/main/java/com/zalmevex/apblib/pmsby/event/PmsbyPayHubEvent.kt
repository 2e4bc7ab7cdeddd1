/*
 * Carries one PmsbyPayHubResponse, success or failure, across the event bus.
 */
package com.zalmevex.apblib.pmsby.event

import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse

class PmsbyPayHubEvent(var pmsbyPayHubResponse: PmsbyPayHubResponse)
