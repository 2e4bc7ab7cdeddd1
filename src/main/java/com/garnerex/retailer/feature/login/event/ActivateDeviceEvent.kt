/*
 * Wraps a nullable, reassignable ActivateDeviceResponse as a single-field event object.
 */
package com.garnerex.retailer.feature.login.event

import com.garnerex.retailer.feature.login.response.ActivateDeviceResponse

class ActivateDeviceEvent(var response: ActivateDeviceResponse?)
