/*
 * Event wrapper carrying a GenerateOTPResponse in a mutable, non-null property.
 */
package com.zalmevex.apblib.event

import com.zalmevex.apblib.response.GenerateOTPResponse

class GenerateOTPUtilityWEvent(var response: GenerateOTPResponse)
