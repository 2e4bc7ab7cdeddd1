/*
 * Holds a nullable APBLogoutResponse in a public mutable property, passed as an event.
 */
package com.garnerex.retailer.feature.logout.event

import com.garnerex.retailer.feature.logout.response.APBLogoutResponse

class OldFlowDeviceBackLogoutEvent(var response: APBLogoutResponse?)
