/*
 * Wraps a nullable, reassignable SimBindResponse as a single-field event object.
 */
package com.garnerex.retailer.feature.login.event

import com.garnerex.retailer.feature.login.response.SimBindResponse

class SimBindEvent(var response: SimBindResponse?)
