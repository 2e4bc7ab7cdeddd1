/*
 * Wraps a nullable, reassignable VMNResponse as a single-field event object.
 */
package com.garnerex.retailer.feature.login.event

import com.garnerex.retailer.feature.login.response.VMNResponse

class VMNEvent(var response: VMNResponse?)
